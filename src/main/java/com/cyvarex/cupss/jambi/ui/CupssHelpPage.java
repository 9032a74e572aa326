package com.cyvarex.cupss.jambi.ui;

import java.net.URL;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;

public class CupssHelpPage 
{
    /**
     * The help set is read from inside a jar, found relative to the working directory.
     */
    public static final String HELP_URL = "jar:file:lib/cupss_help.jar!/cupss_help.hs";
    
    public static final String TOPIC_INTRO = "1_introduction_htm_1_introduction";
    public static final String TOPIC_SCHEMATIC = "5_my_inventory_htm_5_1_create_or_edit_my";
    public static final String TOPIC_FINANCES = "7_my_finances_htm_7_my_finances";
    public static final String TOPIC_INVENTORY = "5_my_inventory_htm_5_2_create_or_edit_my";

    
    
    private Help cupssHelp = null;
    private HelpSet cupssHelpSet = null;
    
    
    /**
     * Constructor for CupssHelpPage. Creates a new help source 
     */
    public CupssHelpPage( )
    {
        // if OracleLookAndFeel is available use it to make the help look
        // like an Ewt page.
        try {
              // A failed look and feel is ignored, and the help still opens with the default one.
              UIManager.setLookAndFeel(new OracleLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) { }

        try
        {
            URL fileURL = new URL(HELP_URL);
            cupssHelpSet = new HelpSet(fileURL);
            
            // create a new help browser
            Class htmlBrowserClass = Class.forName("oracle.help.htmlBrowser.ICEBrowser");
            cupssHelp = new Help(htmlBrowserClass, false, true, false, true);
            cupssHelp.addBook(cupssHelpSet);
            
        }
        catch (Exception ex) 
        {
                  // If loading fails, cupssHelp or cupssHelpSet stays null, and the show methods
                  // will then do nothing.
                  ex.printStackTrace();
        }
    }
    
    /**
     * displays help page
     */
    public void showNavigatorWindow() 
    {
        if (cupssHelp == null)
        {
            return;
        }
        cupssHelp.showNavigatorWindow(); 
    }
    
    public void showTopic( String topic )
    {
        if (cupssHelp == null || cupssHelpSet == null)
        {
            return;
        }
        cupssHelp.showTopic( cupssHelpSet, topic );
    }
    
    public void disposeHelp()
    {
        try 
        {
                // Errors on dispose are only printed, so shutdown goes on.
                cupssHelp.dispose();
        }
        catch (Exception ex) 
        {
               ex.printStackTrace();
        }
    }
}
