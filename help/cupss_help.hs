# Help set of the program: its title and the map file that lists each topic id with its page.
title=Help for the program
map=cupss_help.map
