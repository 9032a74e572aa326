/*
 * Collects a new staff member's name, title, organization, email and role in a dialog, checks the
 * entries and, when they pass, inserts a Person for the session's current project through
 * SetupDAO. A caller reads the new id from getPersonId after the dialog is accepted. The role
 * combo and roleList stay aligned: combo entry i+1 carries roleList[i]. When the chosen role is
 * the "other" role, the free-text role is stored as a new role first, and the person gets that new
 * role's id.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

public class StaffMemberPopup extends QDialog
{
	public Ui_StaffMemberPopup ui = new Ui_StaffMemberPopup();
	/**
	 * Same order as role combo entries 1..n, so combo index k maps to roleList[k-1].
	 */
	private LookupItem[] roleList;
	
	/**
	 * Stays -1 unless saveAndClose inserts a person, so a cancelled dialog reports -1.
	 */
	private long personId = -1;
	
	// ========================================================================
	// Form constructors
	
	public StaffMemberPopup()
	{
		ui.setupUi(this);
		initDialog();
		setFormFieldOrder();
	}

	public StaffMemberPopup(QWidget parent)
	{
		super(parent);
		ui.setupUi(this);
		initDialog();
		setFormFieldOrder();
	}
	
	// ========================================================================
	// Custom (non-Designer) methods
	
	public void initDialog()
	{
		// Temper the CUPSS style a bit for this popup...
		String dialogStyle = Util.getDialogStyle();
		if((dialogStyle != null) && (!dialogStyle.equals("")))
			setStyleSheet(dialogStyle);
		setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		// Kept for easy reference further down...
		roleList = LookupDAO.getLookupItemsByTableName("ROLE");
		// Entry 0 carries a String rather than a LookupItem, so code must rule out index 0 before
		// casting item data, as roleChanged and validateForm do.
		ui.role.insertItem(0, "Select Role", "Select Role");
		for(int i = 0; i < roleList.length; i++)
			ui.role.insertItem(i+1, roleList[i].getDesc(), roleList[i]);
		
		ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");
		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		ui.lnkSaveAndClose.linkActivated.connect(this, "saveAndClose()");
	}	

	// ========================================================================
	// Events
	
	private void roleChanged(Integer idx)
	{
		// Cleared on every role change so text typed for "other" can't linger after switching to a
		// fixed role.
		ui.otherRole.clear();
		// Role 171 is "other", which needs a free text role
		if((idx.intValue() != 0)&&(((LookupItem)ui.role.itemData(idx.intValue())).getId().longValue() == CUPSSConstants.LL_ID_ROLE_OTHER))
			ui.otherRole.setEnabled(true);
		else
			ui.otherRole.setEnabled(false);
	}
	
	private void cancelDialog()
	{
		reject();
		disposeLater();
	}

	/**
	 * Builds one newline-separated message; an empty result means the form is valid. Email is only
	 * format-checked when non-blank. For example, blank first name and no role gives two lines.
	 */
	private String validateForm()
	{
		String message = "";
		
		if(!Util.validateString(ui.firstName.text()))
			message += "First Name is required.\n";
		if(!Util.validateString(ui.lastName.text()))
			message += "Last Name is required.\n";
		if((Util.validateString(ui.email.text()))&&(!Util.validateEmail(ui.email.text())))
			message += "Email is not the corect format.\n";
		if((ui.role.currentIndex() == 0))
			message += "Role is required.\n";
		else
		if((((LookupItem)ui.role.itemData(ui.role.currentIndex())).getId().longValue() == CUPSSConstants.LL_ID_ROLE_OTHER)&&
		   (!Util.validateString(ui.otherRole.text())))
		{
			message += "Other Role is required.\n";
		}

		return message;
	}
	
	private void saveAndClose()
	{
		String msg = "";
		msg = validateForm();
		// Any validation message blocks the save and leaves the dialog open for correction.
		if(msg.length() > 0)
		{
	        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), msg);
	        msgBox.setStyleSheet( Util.getBaseStyle() );
	        msgBox.setStandardButtons( new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok) );
	        msgBox.exec();
	        msgBox.dispose();
		}
		else
		{
			Person person = new Person();
			person.setFirstName( ui.firstName.text() );
			if(ui.middleName.text().length() > 0)
				person.setMiddleName( ui.middleName.text() );
			person.setLastName( ui.lastName.text() );
			if(ui.title.text().length() > 0)
				person.setTitle( ui.title.text() );
			if(ui.organization.text().length() > 0)
				person.setOrganization( ui.organization.text() );
			if(ui.email.text().length() > 0)
				person.setEmail( ui.email.text() );
			
			if(ui.role.currentIndex() > 0)
			{
				// Shifts past the placeholder, for example combo index 3 reads roleList[2].
				Long roleId = roleList[ui.role.currentIndex()-1].getId();
				if(roleId.longValue() == CUPSSConstants.LL_ID_ROLE_OTHER)
				{
					String createdBy = (String)Navigation.session.get("USERNAME");
					// The typed role is inserted as its own role before the person, and its new id
					// replaces the generic "other" id on the person.
					long newRoleId = SetupDAO.insertOtherRole(ui.otherRole.text(), createdBy);
					person.setRoleId( new Long(newRoleId) );
					person.setRole( ui.otherRole.text() );
				}
				else
				{
					person.setRoleId( new Long(roleId.longValue()) );
					person.setRole( roleList[ui.role.currentIndex()-1].getDesc() );
				}
			}

			String username = (String)Navigation.session.get("USERNAME");
			long projectId = (Long)Navigation.session.get("PROJECT_ID");
			// The returned id is kept for getPersonId before accept(), so a caller reacting to
			// acceptance already sees it.
			personId = SetupDAO.insertPerson(person, projectId, username);
			accept();
		}
	}
	
	public long getPersonId() 
	{
		return personId;
	}
	
    /**
     * Chains the fields top to bottom, ending at the role combo.
     */
    private void setFormFieldOrder() 
    {
    	// Tab from the top left field down to the role
    	setTabOrder(ui.firstName, ui.middleName);
    	setTabOrder(ui.middleName, ui.lastName);
    	setTabOrder(ui.lastName, ui.organization);
    	setTabOrder(ui.organization, ui.title);
    	setTabOrder(ui.title, ui.email);
    	setTabOrder(ui.email, ui.role);
    }

}
