/*
 * Login form that checks the entered credentials and, on success, records the user in the shared
 * session and moves to another page. Each time it is shown, it refreshes the version label from
 * the session and either blanks the fields or fills in the example account, depending on the
 * EXAMPLE_DB flag. A failed lookup shows a warning, and exceptions go to the error page. Other
 * labels open web pages or show a password reminder.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.User;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.net.URI;

public class Login extends BaseForm {

    Ui_Login ui = new Ui_Login();

    public Login() {
        ui.setupUi(this);
        setFormFieldOrder();
    }

	public Login(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        setFormFieldOrder();
    }

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);

		// The version is inserted into a fixed rich-text template, so a null session value shows
		// as "Version null".
		String versionId = (String) Navigation.session.get("CUPSS_VERSION");

		ui.lblVersion.setText("<html><head><meta name=\"qrichtext\" content=\"1\" /><style "
				+ "type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style"
				+ "=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-sty"
				+ "le:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px;"
				+ " margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span "
				+ "style=\" font-weight:600; color:#4682b4;\">Version " + versionId + "</span></p>"
				+ "</body></html>");

		// The session must hold a Boolean under EXAMPLE_DB before the form is shown.
		boolean exampleDB = (Boolean)Navigation.session.get("EXAMPLE_DB");

		if (!exampleDB) {
			ui.userName.setText("");
			ui.password.setText("");
		}
		else {
			ui.userName.setText("example");
			ui.password.setText("example");
		}

	}

    // Triggered when user hits the login button
    public void on_loginButton_clicked() {

        User user = null;

        try {
        	// A null result means no matching user. Any exception is caught below and routed to
        	// the error page instead of the warning.
        	user = SetupDAO.validateUser(ui.userName.text(), ui.password.text());
            if (user!=null){
                // User found, store user info in the session
            	Navigation.session.put("USERNAME", user.getUserName());
                Navigation.session.put("PERSON_ID", user.getPersonId());
            	Navigation.session.put("FIRSTNAME", user.getFirstName());
                	
                Navigation.navigateToPage(4);
            }
            else {
            	BaseForm.createWarningMessageBox(this, "The user name or password is incorrect");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        }
        
    }

	/**
	 * The url passed by the signal is ignored, and a fixed address is opened.
	 */
	private void on_cupssFieldLabel_linkActivated(String url){

        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
		
		try {
			Desktop.getDesktop().browse(new URI("http://www.epa.gov/"));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	private void on_lblRegister_linkActivated(String url){

        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
		
		try {
			Desktop.getDesktop().browse(new URI("http://yosemite.epa.gov/ow/cupssreg.nsf?opendatabase"));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void on_lblForgotPassword_linkActivated() {

        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
		
		BaseForm.createWarningMessageBox(this, "Please refer to the password file that had been saved during setup.");
	}

	/**
	 * Tab moves from name to password, to the login button, then to the forgot-password link.
	 */
	private void setFormFieldOrder() {

		setTabOrder(ui.userName, ui.password);
		setTabOrder(ui.password, ui.loginButton);
		setTabOrder(ui.loginButton, ui.lblForgotPassword);
	}

}
