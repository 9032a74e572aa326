/*
 * Stands in for the HTML browser of Oracle Help for Java, which no package registry serves.
 * The program only names this class when it creates the help; the stand-in Help prints pages
 * as text, so the class is empty.
 */
package oracle.help.htmlBrowser;

public class ICEBrowser {
}
