/*
 * Qt Jambi setup-wizard form where the user builds a project's team of people and CUPSS users,
 * then hands the result on through the shared `Navigation.session` map. Each time the form is
 * shown, `showEvent` fills the lookups, loads the team and the pickable CUPSS users for the
 * session's project, and redraws the table. Edit and delete handlers from the custom table and the
 * user combo feed the same input fields. Four fields tie these paths together: `selectedRowId`,
 * `selectedCupssUserProjectPersonJoinId`, `selectedRowUserName` and the button text ("Update" or
 * "Add Another Team Member") decide whether a submit adds a row, updates a row or links an
 * existing user. Saving turns the table's added, edited and removed rows into an `AssTeam` on the
 * session's `Setup` and navigates by the session "ACTION".
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.AssTeam;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.dto.User;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Index-based lookups recur throughout: combo index i > 0 maps to array element i - 1 because
 * index 0 holds a placeholder item.
 */
public class UpdateAssTeamInfo extends BaseForm {
    /**
     * Loaded once per class from the classpath and shared by all instances; `showEvent` picks one
     * for the progress label.
     */
    private static final QPixmap STEP3_NEW_PIXMAP = new QPixmap("classpath:img/step3new.png");
    private static final QPixmap STEP4_PIXMAP = new QPixmap("classpath:img/step4.png");
    private static final QPixmap STEP3_OLD_PIXMAP = new QPixmap("classpath:img/step3old.png");    
    
    Ui_AssTeamInfo ui = new Ui_AssTeamInfo();
    
    /**
     * Holds role lookup items in the same order as role combo items 1..n. `validateForm` and
     * `savePerson` index it as `roleList[currentIndex - 1]`, so it must be rebuilt together with
     * the combo, as `createSelectionList` does.
     */
    private LookupItem[] roleList;
    /**
     * Filled once, together with the state combo; `savePerson` maps state combo index i to
     * `stateList[i - 1]`.
     */
    private LookupItem[] stateList;
    /**
     * Team members shown in the table; loaded by `initializeForm`, grown by the add handler,
     * shrunk by delete, and rebuilt from all table rows on save.
     */
    private ArrayList personList = new ArrayList();
    /**
     * Id of the table row being edited; null means the next add or save appends a new row instead
     * of calling `updateTeamMember`.
     */
    private Long selectedRowId;
    /**
     * Users offered by the userList combo; element i sits at combo index i + 1. The add handler
     * drops the picked user and delete puts a person back, keeping both in step.
     */
    private Person[] userList;
    /**
     * Snapshot of the table rows, refreshed after every change; the delete handler searches it for
     * the deleted row's Person.
     */
    private ArrayList lkList;
    /**
     * Join id of the CUPSS user picked from the combo or of the row being edited; `savePerson`
     * copies it onto the new Person, and duplicate checks compare against it.
     */
    private Long selectedCupssUserProjectPersonJoinId;
    /**
     * Username the edited row had when it was opened; empty when none, letting `validateForm` skip
     * the uniqueness check for an unchanged name.
     */
    private String selectedRowUserName = "";
    
    /**
     * Taken from the last project loaded with a positive id; it picks the step image for
     * non-ADD_UTILITY actions.
     */
    private boolean omSetupDelay;
    
    /**
     * Both constructors build the widgets, wire the role signal and set the tab chain; this one
     * has no parent.
     */
    public UpdateAssTeamInfo() {
        ui.setupUi(this);
        initializeForm();
        setFormFieldOrder();
    }
    
    public UpdateAssTeamInfo(QWidget parent)
    {
        super(parent);
        ui.setupUi(this);
        initializeForm();
        setFormFieldOrder();
    }
    
    /**
     * Wires role selection to `roleChanged`; `createSelectionList` later disconnects and
     * reconnects this same signal around each rebuild of the role list.
     */
    private void initializeForm()
    {
        ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");
    }
    
    @SuppressWarnings("unused")
    private void roleChanged(Integer idx) {
        ui.otherRole.clear();
        if (idx != 0 && ((LookupItem)ui.role.itemData(idx)).getId() == CUPSSConstants.LL_ID_ROLE_OTHER){
            ui.otherRole.setEnabled(true);
        }  else {
            ui.otherRole.setEnabled(false);
        }
    }

    /**
     * Runs on every show and rebuilds state from the session, so the form reflects the current
     * ACTION and PROJECT_ID each time it is reached.
     */
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);

        // reset scroll area to the top
        QScrollArea qs = (QScrollArea)parentWidget().parent();
        qs.verticalScrollBar().setSliderPosition(0);
        
        String action = (String)Navigation.session.get("ACTION");
        Long projectId = (Long)Navigation.session.get("PROJECT_ID");

        // clear Selected Team Member info
        if(action != null && action.equalsIgnoreCase("ADD_UTILITY")){
            // `resetForm` also empties the state combo, which makes `createSelectionList` below
            // reload the states because their count is then zero.
            resetForm();
        }
        
        // Made visible here; `initializeForm` hides the labels again when the project has no CUPSS
        // users to pick.
        ui.userList_label.setVisible(true);
        ui.userList_label_2.setVisible(true);
        ui.userList.setVisible(true);
    
        // Credential fields start locked and are unlocked only by checking the CUPSS-user box or
        // by `setFieldsEnabled`.
        ui.userName.setDisabled(true);
        ui.password.setDisabled(true);
        ui.confirmPassword.setDisabled(true);
     
        // Lookups are filled before data is loaded, so later calls to `getSelectedIndex` can find
        // role and state items.
        createSelectionList();
        
        // UPDATE and CREATE_USER load the session project. ADD_UTILITY passes -1, so no project is
        // read and `omSetupDelay` keeps its earlier value. Any other action loads nothing and
        // leaves the table as it was.
        if (action != null && (action.equalsIgnoreCase("UPDATE")||action.equalsIgnoreCase("CREATE_USER"))) {
            initializeForm(projectId.longValue());
            listTeam();
        } else if(action != null && action.equalsIgnoreCase("ADD_UTILITY")) {
            initializeForm(-1L);            
            listTeam();            
        }
        
        // Unlike the tests above, this is a case-sensitive substring test, so any action text
        // containing "ADD_UTILITY" shows the new-project image.
        if (action != null && action.indexOf("ADD_UTILITY") >= 0) {
            ui.label_setup.setPixmap(STEP3_NEW_PIXMAP);
        } 
        else {
            if (omSetupDelay){
                // OMSETUP Delay: draw step4.png
                ui.label_setup.setPixmap(STEP4_PIXMAP);
            } else {    
                ui.label_setup.setPixmap(STEP3_OLD_PIXMAP);
            }
        }                  
    }

    /**
     * Loads the team and the pickable CUPSS users for a project, keyed also by the session
     * PERSON_ID, and fills the user combo. Only a positive id reads the project record.
     */
    private void initializeForm(long projectId) {
        Long personId = (Long)Navigation.session.get("PERSON_ID");
        if (projectId > 0){
            Project project = SetupDAO.getProject(projectId);
            omSetupDelay = project.isOmSetupDelay();
        }
        
        //get all the cups user related with current project
        try{
            personList = SetupDAO.getTeam(projectId, personId);
            userList = SetupDAO.getCupssUser(projectId, personId); 
            // Rebuilds the combo as a placeholder with null data followed by one item per user
            // holding that Person. For example, two users give items 0 = placeholder, 1 =
            // userList[0], 2 = userList[1], matching the `idx - 1` lookup in `userChanged`.
            if(userList.length > 0){
                ui.userList.clear();
                ui.userList.insertItem(0, "Select CUPSS User", null);
                for(int i = 0; i < userList.length; i++){
                    ui.userList.insertItem(i + 1,  userList[i].getFirstName() + " " + userList[i].getLastName(), userList[i]);
                }
            } else {
                ui.userList_label.setVisible(false);
                ui.userList_label_2.setVisible(false);
                ui.userList.clear();
                ui.userList.insertItem(0, "Select CUPSS User", null);
            }
            // Connected on each load, after the combo is filled, so the inserts above do not
            // trigger `userChanged` on the first load.
            ui.userList.currentIndexChanged.connect(this, "userChanged(Integer)");
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        }                   
    }
    
    @SuppressWarnings("unused")
    private void userChanged(Integer idx)
    {
        try {
            if (idx > 0){

                Long personId = userList[idx - 1].getPersonId();
                Long projectPersonJoinId = userList[idx - 1].getProjectPersonJoinId();
                // Records the picked user so a later submit links this existing person.
                // `selectedRowId` is nulled because picking a user means adding a new row, not
                // editing one.
                selectedCupssUserProjectPersonJoinId = projectPersonJoinId;
                selectedRowId = null;
                
                Person person = SetupDAO.getPerson(personId);
                ui.firstName.setText(person.getFirstName());
                ui.middleName.setText(person.getMiddleName());
                ui.lastName.setText(person.getLastName());
                ui.title.setText(person.getTitle());
                ui.organization.setText(person.getOrganization());                
                ui.role.setCurrentIndex(getSelectedIndex(ui.role, person.getRoleId()));
                ui.email.setText(person.getEmail());
                ui.phone.setText(person.getPhone());
                ui.fax.setText(person.getFax());
                // A person without an address id gets blank address fields and the state
                // placeholder rather than keeping the previous person's values.
                if (person.getAddressId() != null) {
                    Address pAddress = SetupDAO.getAddress(person.getAddressId());
                    ui.address.setText(pAddress.getAddress());
                    ui.city.setText(pAddress.getCity());
                    ui.state.setCurrentIndex(getSelectedIndex(ui.state, pAddress.getStateId()));
                    ui.zipCode.setText(pAddress.getZipCode());
                } else {
                    ui.address.setText("");
                    ui.city.setText("");
                    ui.state.setCurrentIndex(0);
                    ui.zipCode.setText("");
                }
                    
                // A User record for the person decides whether the CUPSS-user box is ticked and
                // fills both password fields with the stored password.
                User user = SetupDAO.getUser(personId);
                if (user != null) {
                    ui.isCupssUser.setChecked(true);
                    ui.userName.setText(user.getUserName());
                    ui.userName.setEnabled(false);
                    ui.password.setText(user.getPassword());
                    ui.confirmPassword.setText(user.getPassword());
                } else {
                    ui.isCupssUser.setChecked(false);
                    ui.userName.setText("");
                    ui.userName.setEnabled(false);
                    ui.password.setText("");
                    ui.confirmPassword.setText("");
                }
                
                // The picked person's details come from the database and are only added here, so
                // every input is locked until reset or an edit re-enables them.
                setAllFieldsDisabled();
                ui.addNewMemberButton.setText("Add Another Team Member");
            } else {
                reset();
                selectedRowId = null;
                selectedCupssUserProjectPersonJoinId = null;
                selectedRowUserName = "";
                ui.addNewMemberButton.setText("Add Another Team Member");          
            }
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        }
    }

    /**
     * Locks every input, including the credential and same-as-facility controls; `reset`,
     * `resetForm` and `setFieldsEnabled` are the ways back.
     */
    private void setAllFieldsDisabled(){
        ui.isCupssUser.setEnabled(false);
        ui.firstName.setEnabled(false);
        ui.middleName.setEnabled(false);
        ui.lastName.setEnabled(false);
        ui.title.setEnabled(false);
        ui.organization.setEnabled(false);
        ui.role.setEnabled(false);
        ui.otherRole.setEnabled(false);
        ui.email.setEnabled(false);
        ui.phone.setEnabled(false);
        ui.fax.setEnabled(false);     
        ui.isSameAsFacility.setEnabled(false);
        ui.address.setEnabled(false);
        ui.city.setEnabled(false);
        ui.state.setEnabled(false);
        ui.zipCode.setEnabled(false);
        ui.userName.setEnabled(false);
        ui.password.setEnabled(false);
        ui.confirmPassword.setEnabled(false);
    }
// choose current selected value as a default value for roleList
    private void createSelectionList(){
        ui.role.currentIndexChanged.disconnect(); // disconnect from roleChanged when we want to rebuild the list
        // A value of -1 means there is nothing to restore: no items yet, or the placeholder
        // selected. Otherwise the selected item's lookup id is kept; for example, if the selected
        // role has id 7, the reloaded item whose id is 7 becomes current, wherever it now sits in
        // the list.
        long selId = -1;
        if (ui.role.count() > 0 && ui.role.currentIndex() > 0){
            selId = ((LookupItem)ui.role.itemData(ui.role.currentIndex())).getId();
        }
        // Roles are fetched fresh on every call, while states below are fetched only when their
        // combo is empty.
        roleList = LookupDAO.getLookupItemsByTableName("ROLE");
        ui.role.clear();
        // The placeholder carries a String as its data, which is why `roleChanged` and
        // `validateForm` never cast item 0 to LookupItem.
        ui.role.insertItem(0, "Select Role", "Select Role");
        for(int i = 0; i < roleList.length; i++){
            ui.role.insertItem(i + 1, roleList[i].getDesc(), roleList[i]);
            if (roleList[i].getId() == selId) {
                ui.role.setCurrentIndex(i + 1);
            }
        }
        ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)"); // reconnect
        // Item 0 is a placeholder, so `stateList[i]` appears at combo index i + 1.
        if (ui.state.count() == 0){
            stateList = LookupDAO.getLookupItemsByTableName("STATE");
            ui.state.insertItem(0, "Select state", "Select state");
            for(int i = 0; i < stateList.length; i++){
                ui.state.insertItem(i + 1, stateList[i].getDesc(), stateList[i]);
            }
        }
    }
    
    @SuppressWarnings("unused")
    public void on_isCupssUser_clicked() {
        if(ui.isCupssUser.isChecked()){
            ui.userName.setDisabled(false);
            ui.password.setDisabled(false);
            ui.confirmPassword.setDisabled(false);
        } else {
            ui.userName.setDisabled(true);
            ui.userName.setText("");
            ui.password.setDisabled(true);
            ui.password.setText("");
            ui.confirmPassword.setDisabled(true);
            ui.confirmPassword.setText("");
        }
     }
    
    @SuppressWarnings("unused")
    public void on_isSameAsFacility_clicked() {
        if(ui.isSameAsFacility.isChecked()){
            Setup setup = (Setup)Navigation.session.get("SET_UP");
            
            if(setup != null && setup.getProject() != null){
                Address address = setup.getProject().getAddress();
                if( address != null){
                    ui.address.setText(address.getAddress());
                    ui.city.setText(address.getCity());
                    ui.state.setCurrentIndex(getSelectedIndex(ui.state, address.getStateId()));
                    ui.zipCode.setText(address.getZipCode());
                    ui.address.setDisabled(true);
                    ui.city.setDisabled(true);
                    ui.state.setDisabled(true);
                    ui.zipCode.setDisabled(true);
                }
            } else {
                Long projectId = (Long)Navigation.session.get("PROJECT_ID");
                Project p = SetupDAO.getProject(projectId);
                Address address = SetupDAO.getAddress(p.getAddressId());
                if( address != null){
                    ui.address.setText(address.getAddress());
                    ui.city.setText(address.getCity());
                    ui.state.setCurrentIndex(getSelectedIndex(ui.state, address.getStateId()));
                    ui.zipCode.setText(address.getZipCode());
                    ui.address.setDisabled(true);
                    ui.city.setDisabled(true);
                    ui.state.setDisabled(true);
                    ui.zipCode.setDisabled(true);
                }
            }                
        } else {
            ui.address.setText("");
            ui.city.setText("");
            ui.state.setCurrentIndex(0);
            ui.zipCode.setText("");
            ui.address.setDisabled(false);
            ui.city.setDisabled(false);
            ui.state.setDisabled(false);
            ui.zipCode.setDisabled(false);
        }    
    }
    
    /**
     * Gathers every problem into one newline-separated message; an empty string means the input
     * passed, and callers show the whole text at once in a warning box.
     */
    private String validateForm(){
        String message = "";
        // The duplicate check runs only while adding (button not showing "Update") with a CUPSS
        // user picked; the picked join id is compared with the Person stored on every table row.
        if(ui.addNewMemberButton.text().equalsIgnoreCase("Add Another Team Member") && selectedCupssUserProjectPersonJoinId != null){
            ArrayList all = ui.customTable.getAllRows();
            Iterator it = all.iterator();
            while(it.hasNext()){
                Object[] obj = (Object[])it.next();
                Long id = (Long)obj[0];
                Person p = (Person)ui.customTable.getUserObjectByRowID(id);
                if(p.getProjectPersonJoinId() != null && p.getProjectPersonJoinId().longValue() == selectedCupssUserProjectPersonJoinId.longValue()){
                    message += "This person has already been added.\n";
                    break;
                }
            }
        }

        // For the "other" role, the typed name is compared case-insensitively with every item text
        // in the role combo, so an existing role's description in any letter case is reported as
        // already added.
        if(ui.role.currentIndex() > 0){
            Long roleId = roleList[ui.role.currentIndex() - 1].getId();
            if(roleId == CUPSSConstants.LL_ID_ROLE_OTHER){
                String itemText = null;
                for (int i = 0; i < ui.role.count(); i++)
                {
                    itemText = ui.role.itemText(i);
                    if(ui.otherRole.text().equalsIgnoreCase(itemText)){
                        message += "This role has already been added.\n";
                        break;
                    }
                }
            }
        }
 
        if (!Util.validateString(ui.firstName.text())) {
            message += "First Name is required.\n";       
        }
        
        if (!Util.validateString(ui.lastName.text())) {
            message += "Last Name is required.\n";           
        }
        
        // Email is optional; it is format-checked only when non-empty.
        if (Util.validateString(ui.email.text()) && !Util.validateEmail(ui.email.text())) {
            message += "Email is not the corect format.\n";        
        }
        
        if (ui.role.currentIndex() == 0) {
            message += "Role is required.\n";
        } 
        else if(((LookupItem)ui.role.itemData(ui.role.currentIndex())).getId() == CUPSSConstants.LL_ID_ROLE_OTHER){
            if(!Util.validateString(ui.otherRole.text())){
                message += "Other Role is required.\n";
            } 
        }
        
        // The address is all-or-nothing: filling any one of address, city, state or zip makes all
        // four required, and the zip must also pass the format check.
        if(ui.address.text().length() > 0 || ui.city.text().length() > 0 
          || ui.state.currentIndex() > 0 || ui.zipCode.text().length() > 0 ){
            
            if(!Util.validateString(ui.address.text())){
                message += "Address is required.\n";
            }
            
            if(!Util.validateString(ui.city.text())){
                message += "City is required.\n";
            }
            
            if(ui.state.currentIndex() == 0){
                message += "State is required.\n";
            }
            
            if(!Util.validateString(ui.zipCode.text())){
                message += "Zip Code is required.\n";
            } else if(!Util.validateZipcode(ui.zipCode.text())){
                message += "Zip Code is not in the correct format.\n";
            }
        }   
        
        // Phone and fax are optional but must match one of the listed formats when given.
        if(Util.validateString(ui.phone.text()) && !Util.validatePhoneNum(ui.phone.text())){
            message += "Phone number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n" ;
        }
        
        if(Util.validateString(ui.fax.text()) && !Util.validatePhoneNum(ui.fax.text())){
            message += "Fax number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n" ;
        }
        
        if(ui.isCupssUser.isChecked()){
            if(!Util.validateString(ui.userName.text().trim())){
                message += "User Name is required.\n";
            }
            try{
                // Uniqueness is checked only when the username field is editable and either the
                // edited row's original name differs (ignoring case and trimmed spacing) or a new
                // name was typed. For example, reopening a row named "abc" and leaving "ABC" skips
                // the lookup.
                if(ui.userName.isEnabled() && 
                        (((selectedRowUserName.length() > 0 && !selectedRowUserName.trim().equalsIgnoreCase(ui.userName.text()))
                            || (selectedRowUserName.length() == 0 && ui.userName.text().length() > 0)))){
                    String valUserNameMsg = validateUserName(ui.userName.text());
                    if (valUserNameMsg.length() > 0){
                        message += valUserNameMsg;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
                Navigation.showErrorPage(e);
            }
            if(!Util.validateString(ui.password.text())){
                message += "Password is required.\n";
            }
            if(!Util.validateString(ui.confirmPassword.text())){
                message += "Confirm Password is required.\n";
            }
            // The two passwords are compared exactly (case-sensitive), and only when both are
            // present, so a blank one yields only its "required" message.
            if(Util.validateString(ui.password.text()) && Util.validateString(ui.confirmPassword.text())){
                if(!ui.password.text().equals(ui.confirmPassword.text())){
                    message += "The confirm password doesn't match the password";
                }
            }
        }
        return message;
    }
    
    /**
     * Checks a proposed username against three sources in order: the session Setup's person, the
     * usernames on table rows, then the database. Either of the first two returns at its first
     * match with trimmed, case-insensitive comparison; the database check runs only when both
     * pass.
     */
    private String validateUserName(String userName) {
        String message = "";
        
        Setup setup = (Setup) Navigation.session.get("SET_UP");
        if(setup != null){
            Person person = setup.getPerson();
            if(person != null && person.getUserName() != null && userName.trim().equalsIgnoreCase(person.getUserName().trim())){
                message = "This user name has been used. Please create another one.\n"; 
                return message;
            }
        }
        
        ArrayList all = ui.customTable.getAllRows();
        Iterator it = all.iterator();
        while(it.hasNext()) {
            Object[] obj = (Object[])it.next();
            Long id = (Long)obj[0];
            Person p = (Person)ui.customTable.getUserObjectByRowID(id);
            if(p.getUserName() != null && p.getUserName().length() > 0){
                if(userName.trim().equalsIgnoreCase(p.getUserName().trim())) {
                    message = "This user name has been used. Please create another one.\n"; 
                    return message;
                }
            }
        }
        
        if(SetupDAO.isUserNameDuplicated(ui.userName.text()) ){
            message +=  "This User Name has been used, please create another one.\n";        
        }
        return message;
    }
    
    @SuppressWarnings("unused")
    public void on_saveButton_clicked() {  
        String msg = "";
        Person person = null;
        if(isValidData()){
            msg = validateForm();
        }              
        if(msg.length() > 0){
            createWarningMessageBox(this, msg);
        } else {             
            if (isValidData()){
                person = savePerson();
                
                // Linking a picked CUPSS user copies its personId from `userList`; unlike the add
                // handler, save leaves that user in the list. `tempPerson` starts as an empty
                // Person, so no match yields its default id.
                if(selectedCupssUserProjectPersonJoinId != null && !ui.addNewMemberButton.text().equalsIgnoreCase("Update")){
                    Person tempPerson = new Person();
                    if(userList.length >= 1){
                        for (int i = 0; i < userList.length; i++){
                            if(userList[i].getProjectPersonJoinId().longValue() == selectedCupssUserProjectPersonJoinId.longValue()){
                                tempPerson = userList[i];
                                break;
                            }                                                   
                        }
                    }
                    person.setPersonId(tempPerson.getPersonId());
                }   
                // When a row is being edited, that row's stored personId overrides the one set
                // above.
                if(selectedRowId != null){
                    Person ptemp = (Person)ui.customTable.getUserObjectByRowID(selectedRowId);
                    person.setPersonId(ptemp.getPersonId());
                }
          
                if(selectedRowId == null){
                    addNewTeamMember(person);
                } else {
                    updateTeamMember(person);
                }
                lkList = ui.customTable.getAllRows();
            }
            // The form and selection state are cleared even when no pending entry existed.
            reset();    
            selectedRowId = null;
            selectedCupssUserProjectPersonJoinId = null;
            selectedRowUserName = "";
            //validate if duplicated cupss users have been added.
            String message = "";
            // Packaging stops, with a warning, if two rows share a join id; the table keeps its
            // rows for the user to correct.
            message = validateCupssUser();
            if(message.length() > 0){
                createWarningMessageBox(this, message);
            } else {
                
            personList = new ArrayList();
            ArrayList addPersonList = new ArrayList();
            ArrayList editPersonList = new ArrayList();
            // Added and edited rows are mapped to their stored Person objects; removed rows are
            // passed on as raw ids in the join-id remove list.
            ArrayList add = ui.customTable.getAddedRows();
            ArrayList edt = ui.customTable.getEditedRows();
            ArrayList rmv = ui.customTable.getRemovedRowIDs();
            ArrayList all = ui.customTable.getAllRows();
            Iterator it = add.iterator();
            while(it.hasNext()){
                Object[] obj = (Object[])it.next();
                Long id = (Long)obj[0];
                Person p = (Person)ui.customTable.getUserObjectByRowID(id);
                addPersonList.add(p);
            }
            Iterator editIt = edt.iterator();
            while(editIt.hasNext()){
                Object[] obj = (Object[])editIt.next();
                Long id = (Long)obj[0];
                Person p = (Person)ui.customTable.getUserObjectByRowID(id);
                editPersonList.add(p);
            }
            Iterator removeIt = rmv.iterator();
            while(removeIt.hasNext()){
                @SuppressWarnings("unused")
                Long removedId = (Long)removeIt.next();
            }
            
            Iterator allIt = all.iterator();
            while(allIt.hasNext()){
                Object[] obj = (Object[])allIt.next();
                Long id = (Long)obj[0];
                Person p = (Person)ui.customTable.getUserObjectByRowID(id);
                personList.add(p);
            }
            // The full person list is set on every save; the add, edit and remove lists are set
            // only when non-empty.
            AssTeam assTeam = new AssTeam();
            assTeam.setPersonList((Person[])personList.toArray(new Person[0]));
            
            if(add.size() > 0){
                assTeam.setAddPersonList((Person[])addPersonList.toArray(new Person[0]));
            }
            
            if(edt.size() > 0){
                assTeam.setEditPersonList((Person[])editPersonList.toArray(new Person[0]));
            }
            
            if(rmv.size() > 0 ) {
                assTeam.setProjectPersonJoinIdRemoveList((Long[])rmv.toArray(new Long[0]));
            }
            
            // Reuses the session Setup when present so other wizard steps' data is kept, and puts
            // the result back under SET_UP.
            Setup setup = (Setup)Navigation.session.get("SET_UP");                 
            if(setup != null){
                setup.setAssTeam(assTeam);
            }  else {
                setup = new Setup();
                setup.setAssTeam(assTeam);
            }    
            
            Navigation.session.put("SET_UP", setup);
            
            // Substring tests run in order (ADD_UTILITY, CREATE_USER, UPDATE), so the first match
            // picks the page; an action matching none stays on this form after saving.
            String action = (String)Navigation.session.get("ACTION");
            if (action != null && action.indexOf("ADD_UTILITY") >= 0){
                Navigation.navigateToPage(113);
            } else if (action != null && action.indexOf("CREATE_USER") >= 0){
                Navigation.navigateToPage(114);
            } else if (action != null && action.indexOf("UPDATE") >= 0){
                Navigation.navigateToPage(112);
            }
           }
        }            
    }
    
    /**
     * Reports whether the user has started an entry, judged only by the listed fields. Title,
     * organization, email, phone, fax and the other-role text don't count; for example, a form
     * with only an email typed returns false, and save then ignores it.
     */
    private boolean isValidData() {
        boolean isValid = false;
        if(ui.firstName.text().length() > 0 || ui.middleName.text().length() > 0 || ui.lastName.text().length() > 0 
           || ui.role.currentIndex() > 0 || ui.address.text().length() > 0 || ui.city.text().length() > 0 
           || ui.state.currentIndex() > 0 || ui.zipCode.text().length() > 0 || ui.isCupssUser.isChecked()
           || ui.userName.text().length() > 0 || ui.password.text().length() > 0 || ui.confirmPassword.text().length() > 0) {
            isValid = true;
        }
        return isValid;
    }
    /**
     * Every show re-initializes the table through `listTeam`; all six columns are read-only
     * because a new boolean array is all false.
     */
    private void createCustomTable() {
        String[] columns = { "Name / Title", "Organization", "Email", "Address", "Role", "CUPSS User" };
        boolean[] editable = new boolean[6];

        ui.customTable.initializeTable(this, columns, editable);
        ui.customTable.enableMenu(false, true, true);
        setStyleSheet(Util.getBaseStyle());
    }
       
    @SuppressWarnings("unused")
    public void on_addNewMemberButton_clicked() {
        String msg = "";
        Person tempPerson = null;
        msg = validateForm();
        if(msg.length() > 0){
            createWarningMessageBox(this, msg);
        } else {
            Person person = savePerson();           
            if(selectedCupssUserProjectPersonJoinId != null && !ui.addNewMemberButton.text().equalsIgnoreCase("Update")){
                
                if(userList.length >= 1){
                    // Shrinks the array by one, skipping the matching user: `removed` shifts later
                    // entries down. For example, with [A, B, C] and B matching, the result is [A,
                    // C] and `tempPerson` = B.
                    Person[] tempList = userList;
                    userList = new Person[tempList.length - 1];
                    int removed = 0;
                    for (int i = 0; i < tempList.length; i++){
                        if(tempList[i].getProjectPersonJoinId().longValue() == selectedCupssUserProjectPersonJoinId.longValue()){
                            tempPerson = tempList[i];
                            removed = 1;
                        } else {
                            userList[i- removed] = tempList[i];
                        }                                                   
                    }
                }
   
                // Removes the matching item from the combo by comparing join ids; the
                // placeholder's null data is skipped.
                if(ui.userList.count() > 1){
                    for (int i = 0; i < ui.userList.count(); i++){
                        Person p = (Person)ui.userList.itemData(i);
                        if(p != null && p.getProjectPersonJoinId() != null){
                            if(selectedCupssUserProjectPersonJoinId.longValue() == p.getProjectPersonJoinId().longValue()){
                                ui.userList.removeItem(i);
                            }
                        }
                    }                    
                }
                if(tempPerson != null) {
                    person.setPersonId(tempPerson.getPersonId());
                }
                if(person != null) {
                    personList.add(person);
                }
            }
            if(selectedRowId == null){
                addNewTeamMember(person);
            } else {
                updateTeamMember(person);
            }
            lkList = ui.customTable.getAllRows();
            // Returning the combo to index 0 fires `userChanged`, which itself resets; `reset`
            // follows, and the address fields are then explicitly unlocked.
            ui.userList.setCurrentIndex(0);
            reset();   
            selectedRowId = null;
            selectedCupssUserProjectPersonJoinId = null;
            selectedRowUserName = "";
            ui.address.setDisabled(false);
            ui.city.setDisabled(false);
            ui.state.setDisabled(false);
            ui.zipCode.setDisabled(false);
            // The role list is rebuilt after `reset` has selected the placeholder, so no role is
            // carried over.
            createSelectionList();
        }
    }

    /**
     * Rebuilds the display cells the same way as `addNewTeamMember` and replaces the edited row.
     * The personId is taken from the row's existing Person first so the replacement keeps the same
     * identity.
     */
    private void updateTeamMember(Person person){
        String nameAndTitle = "";
        String assAddress = "";
        String cupssUser = "No";
        
        nameAndTitle = person.getFirstName() + " " + person.getLastName();       
        if(person.getTitle() != null && person.getTitle().length() > 0){                                    
            nameAndTitle += " / "+ person.getTitle();
        }           
        
        if(person.getAddress() != null){
            assAddress = person.getAddress().getAddress() + " " + person.getAddress().getCity() + " " + 
            person.getAddress().getState() + " " + person.getAddress().getZipCode();
        }
        
        // A row shows "Yes" only when both username and password are set, which `savePerson` does
        // only when the CUPSS-user box is ticked.
        if(person.getPassword() != null && person.getUserName() != null){
            cupssUser = "Yes";
        }         
        Object[] row = { nameAndTitle, person.getOrganization(), person.getEmail(), assAddress, person.getRole(), cupssUser};
        
        Person ptemp = (Person)ui.customTable.getUserObjectByRowID(selectedRowId);
        person.setPersonId(ptemp.getPersonId());
        ui.customTable.updateRow(selectedRowId, row,(Person) person);
    }
    
    /**
     * Appends a row and lets the table assign its id, while `listTeam` keys loaded rows by their
     * join id. The cells read, for example, "First Last / Title" followed by organization, email,
     * the space-joined address, role and Yes/No.
     */
    private void addNewTeamMember(Person person){
        String nameAndTitle = "";
        String assAddress = "";
        String cupssUser = "No";
        
        nameAndTitle = person.getFirstName() + " " + person.getLastName();       
        if(person.getTitle() != null && person.getTitle().length() > 0){                                    
            nameAndTitle += " / "+ person.getTitle();
        }           
        
        if(person.getAddress() != null){
            assAddress = person.getAddress().getAddress() + " " + person.getAddress().getCity() + " " + 
            person.getAddress().getState() + " " + person.getAddress().getZipCode();
        }
        
        if(person.getPassword() != null && person.getUserName() != null){
            cupssUser = "Yes";
        }         
        Object[] row = { nameAndTitle, person.getOrganization(), person.getEmail(), assAddress, person.getRole(), cupssUser};
        ui.customTable.addNewRow(row,(Person) person);   
    }
    
    /**
     * Recreates the table and adds one row per `personList` entry, using each person's join id as
     * the row id and storing the Person as the row object that later handlers read back.
     */
    private void listTeam() {
        Long key = null;
        
        createCustomTable();
        
        if(!personList.isEmpty()){
            Iterator it = personList.iterator();
            while(it.hasNext()) {       
                Person p = (Person)it.next();
                
                String nameAndTitle = "";
                String assAddress = "";
                String cupssUser = "No";
                
                nameAndTitle = p.getFirstName() + " " + p.getLastName();       
                if(p.getTitle() != null && p.getTitle().length() > 0){                                    
                    nameAndTitle += " / "+ p.getTitle();
                }
                if(p.getAddress() != null){
                    assAddress = p.getAddress().getAddress() + " " + p.getAddress().getCity() + " " + 
                    p.getAddress().getState() + " " + p.getAddress().getZipCode();
                }
                
                if(p.getPassword() != null && p.getUserName() != null){
                    cupssUser = "Yes";
                }
                Object[] row = { nameAndTitle, p.getOrganization(), p.getEmail(), assAddress, p.getRole(), cupssUser};
                ui.customTable.addRow(p.getProjectPersonJoinId(),row,(Person) p);
                lkList = ui.customTable.getAllRows();
            }
        }
    }
    
    /**
     * Clears every input and restores the default enabled state: fields are editable, credentials
     * are locked, and the button shows the add label. Combo contents are kept, and only the
     * selection returns to the placeholder.
     */
    private void reset(){
        ui.firstName.setText("");
        ui.middleName.setText("");
        ui.lastName.setText("");
        ui.title.setText("");
        ui.organization.setText("");
        ui.role.setCurrentIndex(0);
        ui.otherRole.setText("");
        ui.otherRole.setDisabled(true);
        ui.email.setText("");
        ui.address.setText("");
        ui.city.setText("");
        ui.state.setCurrentIndex(0);
        ui.zipCode.setText("");
        ui.phone.setText("");
        ui.fax.setText("");
        ui.userName.setText("");
        ui.password.setText("");
        ui.confirmPassword.setText("");
        ui.isCupssUser.setChecked(false);
        ui.isSameAsFacility.setChecked(false);
        ui.firstName.setEnabled(true);
        ui.middleName.setEnabled(true);
        ui.lastName.setEnabled(true);
        ui.title.setEnabled(true);
        ui.organization.setEnabled(true);
        ui.role.setEnabled(true);
        ui.email.setEnabled(true);
        ui.address.setEnabled(true);
        ui.city.setEnabled(true);
        ui.state.setEnabled(true);
        ui.zipCode.setEnabled(true);
        ui.phone.setEnabled(true);
        ui.fax.setEnabled(true);
        ui.userName.setDisabled(true);
        ui.password.setDisabled(true);
        ui.confirmPassword.setDisabled(true);
        ui.isCupssUser.setEnabled(true);
        ui.isSameAsFacility.setEnabled(true);
        ui.addNewMemberButton.setText("Add Another Team Member");
   }
      
    @SuppressWarnings("unused")
    public void on_customTable_editCustomTableItem(Long id) {
        // Get project ID
        Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        
        // These steps must come before `selectedRowId` is set: resetting the combo fires
        // `userChanged`, whose index-0 branch nulls the selection fields.
        ui.userList.setCurrentIndex(0);
        reset();
        ui.addNewMemberButton.setText("Update");
        try{
            selectedRowId = id;       
            Person person = (Person)ui.customTable.getUserObjectByRowID(id);
            
            
            // The row's join id is kept so `savePerson` carries it onto the replacement Person;
            // rows without one leave the field null from the reset above.
            if(person.getProjectPersonJoinId() != null){
                selectedCupssUserProjectPersonJoinId = person.getProjectPersonJoinId();
            }
                       
            ui.firstName.setText(person.getFirstName());
            ui.middleName.setText(person.getMiddleName());
            ui.lastName.setText(person.getLastName());
            ui.title.setText(person.getTitle());
            ui.organization.setText(person.getOrganization());
            ui.role.setCurrentIndex(getSelectedIndex(ui.role, person.getRoleId()));
            ui.email.setText(person.getEmail());
            ui.phone.setText(person.getPhone());
            ui.fax.setText(person.getFax());
             
            Address address = person.getAddress();
            if(address != null){
                ui.address.setText(address.getAddress());
                ui.city.setText(address.getCity());
                ui.state.setCurrentIndex(getSelectedIndex(ui.state, address.getStateId()));
                ui.zipCode.setText(address.getZipCode());
            } else {
                ui.address.setText("");
                ui.city.setText("");
                ui.state.setCurrentIndex(0);
                ui.zipCode.setText("");
            }

            // Remembering the original name lets `validateForm` skip the uniqueness check while
            // the name stays unchanged.
            if(person.getUserName() != null && person.getUserName().length() > 0){
                selectedRowUserName = person.getUserName();
                ui.isCupssUser.setChecked(true);
            }  
            // A row whose person is not related to the current project is shown fully locked with
            // its credentials filled; any other row is made editable by `setFieldsEnabled`.
            if (person.getProjectPersonJoinId() != null){
            	long aPersonId = SetupDAO.getPersonId(person.getProjectPersonJoinId());
                if (!SetupDAO.isPersonRelatedWithCurrentProject(projectId, aPersonId)) {
                	setAllFieldsDisabled();
                    ui.userName.setText(person.getUserName());
                    ui.password.setText(person.getPassword());
                    ui.confirmPassword.setText(person.getPassword());
                } else {
                	setFieldsEnabled(person);
                }
            } else {
            	setFieldsEnabled(person);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        }     
    }
    
    /**
     * Unlocks the person fields for an editable row. It mirrors the stored same-as-facility flag
     * onto the checkbox and address lock, and it locks the username and checkbox for a person the
     * database already knows as a CUPSS user.
     */
    private void setFieldsEnabled(Person person){
        ui.isCupssUser.setEnabled(true);
        ui.firstName.setEnabled(true);
        ui.middleName.setEnabled(true);
        ui.lastName.setEnabled(true);
        ui.title.setEnabled(true);
        ui.organization.setEnabled(true);
        ui.role.setEnabled(true);
        ui.otherRole.setText("");
        ui.otherRole.setDisabled(true);
        ui.email.setEnabled(true);
        ui.phone.setEnabled(true);
        ui.fax.setEnabled(true);       
        ui.isSameAsFacility.setEnabled(true);
        

        
        // Only this flag decides the address lock; the address text loaded by the edit handler is
        // left as is.
        if(person.isAddressTheSameAsFaciliy()){
        	ui.isSameAsFacility.setChecked(true);
            ui.address.setDisabled(true);
            ui.city.setDisabled(true);
            ui.state.setDisabled(true);
            ui.zipCode.setDisabled(true);
        } else {
        	ui.isSameAsFacility.setChecked(false);
            ui.address.setDisabled(false);
            ui.city.setDisabled(false);
            ui.state.setDisabled(false);
            ui.zipCode.setDisabled(false);
        }
        
        if(person.getUserName() != null && person.getUserName().length() > 0){
            ui.isCupssUser.setChecked(true);
            if (person.getProjectPersonJoinId() != null){
            	long aPersonId = SetupDAO.getPersonId(person.getProjectPersonJoinId());
            	if (SetupDAO.isCupssUser(aPersonId)){
            		ui.userName.setDisabled(true);
            		ui.isCupssUser.setEnabled(false);
            	}
            } else {
            	ui.userName.setDisabled(false);
            }
            
            ui.userName.setText(person.getUserName());
            ui.password.setText(person.getPassword());
            ui.confirmPassword.setText(person.getPassword());
        } else {
            ui.isCupssUser.setChecked(false);
            ui.userName.setDisabled(true);
            ui.userName.setText("");
            ui.password.setDisabled(true);
            ui.password.setText("");
            ui.confirmPassword.setDisabled(true);
            ui.confirmPassword.setText("");
        }
    }

    @SuppressWarnings("unused")
    public void on_customTable_deleteCustomTableItem(Long id) {
        Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        Person p = null;
        ui.userList.setCurrentIndex(0);
        reset();
 
        Iterator it = lkList.iterator();
        while (it.hasNext()){
            Object[] obj = (Object[])it.next();
            Long tempId = (Long)obj[0];            
            if(tempId.longValue() == id.longValue()){
                p = (Person)obj[7];
                break;
            }
        }   
        // Only rows with a positive id or with a join id are returned to the pick list.
        if (id > 0 || p.getProjectPersonJoinId() != null){
            personList.remove(p);
    
            // An insert index past the end appends, so the person becomes the last combo item and
            // matches its new last place in `userList`.
            ui.userList.insertItem(ui.userList.count() + 1,  p.getFirstName() + " " + p.getLastName(), p);      
            ArrayList<Person> list = new ArrayList<Person>();
            for (int i = 0; i < userList.length; i++){
                list.add((Person)userList[i]);
            }
            list.add(p);
            userList = (Person[])list.toArray(new Person[0]);
        }  
    }
    
    /**
     * Builds a new Person from the inputs. Optional texts are set only when non-empty and stay
     * unset otherwise, and the join id is copied when one is selected. Choosing the "other" role
     * inserts a new role through `SetupDAO` on every call, using the returned id.
     */
    private Person savePerson() {
        Person person = new Person();

        if(selectedCupssUserProjectPersonJoinId != null) {
            person.setProjectPersonJoinId(selectedCupssUserProjectPersonJoinId);
        }
        person.setFirstName(ui.firstName.text());
        
        if(ui.middleName.text().length() > 0) {
            person.setMiddleName(ui.middleName.text());
        }
        
        person.setLastName(ui.lastName.text());
        
        if(ui.title.text().length() > 0) {
            person.setTitle(ui.title.text());
        }
        
        if(ui.organization.text().length() > 0) {
            person.setOrganization(ui.organization.text());
        }
        
        if(ui.email.text().length() > 0) {
            person.setEmail(ui.email.text());
        }
        
        if(ui.role.currentIndex() > 0) {
            Long roleId = roleList[ui.role.currentIndex() - 1].getId();
            if(roleId == CUPSSConstants.LL_ID_ROLE_OTHER){
                String createdBy = (String)Navigation.session.get("USERNAME");
                long newRoleId = SetupDAO.insertOtherRole(ui.otherRole.text(), createdBy);
                person.setRoleId(new Long(newRoleId));
                person.setRole(ui.otherRole.text());
            } else {
                person.setRoleId(new Long(roleId));
                person.setRole(roleList[ui.role.currentIndex() - 1].getDesc());
            }
        }
        
        if(ui.isSameAsFacility.isChecked()){
            person.setAddressTheSameAsFaciliy(true);
        } else {
            person.setAddressTheSameAsFaciliy(false);
        }
        
        // An address object is created only when the address line is non-empty; state is optional
        // here, since `validateForm` has already enforced the all-or-nothing rule.
        if(ui.address.text().length() > 0) {
            Address address = new Address();
            address.setAddress(ui.address.text());
            address.setCity(ui.city.text());
            if(ui.state.currentIndex() > 0){
                Long stateId = stateList[ui.state.currentIndex() - 1].getId();
                address.setStateId(new Long(stateId));
                address.setState(stateList[ui.state.currentIndex() - 1].getDesc());
            }
            address.setZipCode(ui.zipCode.text());
            person.setAddress(address);
        }
        
        if(ui.phone.text().length() > 0) {
            person.setPhone(ui.phone.text());
        }
        
        if(ui.fax.text().length() > 0) {
            person.setFax(ui.fax.text());
        }
        
        // Credentials are copied only when the CUPSS-user box is ticked, which is what
        // `addNewTeamMember`/`updateTeamMember` test when they show "Yes".
        if(ui.isCupssUser.isChecked()){
            person.setUserName(ui.userName.text());
            person.setPassword(ui.password.text());
        }
 
        return person;
}

    @SuppressWarnings("unused")
    public void on_facilityInfoBtn_clicked() {
        Navigation.navigateToPage(100);
    }
 
    @SuppressWarnings("unused")
    public void on_personInfoBtn_clicked() {
        Navigation.navigateToPage(102);
    }

    @SuppressWarnings("unused")
    public void on_operationInfoBtn_clicked() {
        Navigation.navigateToPage(105);
    }
    
    /**
     * Like `reset`, but it empties the state combo, forcing `createSelectionList` to reload it,
     * and it leaves the role selection untouched.
     */
    private void resetForm(){
        ui.firstName.setText("");
        ui.middleName.setText("");
        ui.lastName.setText("");
        ui.title.setText("");
        ui.organization.setText("");
        ui.otherRole.setText("");
        ui.otherRole.setDisabled(true);
        ui.email.setText("");
        ui.address.setText("");
        ui.city.setText("");
        ui.state.clear();
        ui.zipCode.setText("");
        ui.phone.setText("");
        ui.fax.setText("");
        ui.userName.setText("");
        ui.password.setText("");
        ui.confirmPassword.setText("");
        ui.isCupssUser.setChecked(false);
        ui.isSameAsFacility.setChecked(false);
        ui.firstName.setEnabled(true);
        ui.middleName.setEnabled(true);
        ui.lastName.setEnabled(true);
        ui.title.setEnabled(true);
        ui.organization.setEnabled(true);
        ui.role.setEnabled(true);
        ui.email.setEnabled(true);
        ui.address.setEnabled(true);
        ui.city.setEnabled(true);
        ui.state.setEnabled(true);
        ui.zipCode.setEnabled(true);
        ui.phone.setEnabled(true);
        ui.fax.setEnabled(true);
        ui.userName.setDisabled(true);
        ui.password.setDisabled(true);
        ui.confirmPassword.setDisabled(true);
        ui.isCupssUser.setEnabled(true);
        ui.isSameAsFacility.setEnabled(true);
        ui.addNewMemberButton.setText("Add Another Team Member");                
    }
    
    @SuppressWarnings("unused")
    public void on_exitButton_clicked() {
        QMessageBox msgBox =  new QMessageBox(QMessageBox.Icon.Question,
                tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        // The native dialog is released right after `exec` returns, since only the button result
        // is needed.
        msgBox.dispose();
        if (result == QMessageBox.StandardButton.Yes.value()) {
            reset();  
            selectedRowId = null;
            selectedCupssUserProjectPersonJoinId = null;
            selectedRowUserName = "";
            Navigation.session.remove("SET_UP"); 
            String action = (String)Navigation.session.get("ACTION");
            if (action != null && action.indexOf("ADD_UTILITY") >= 0){
                Navigation.session.remove("ACTION");
                Navigation.navigateToPage(4);
            } else {
                Navigation.session.remove("ACTION");
                Navigation.navigateToPage(2);
            } 
        }  
    }
    
    /**
     * Detects table rows that share a join id, keeping the ids seen so far in a Hashtable; rows
     * without a join id are ignored. For example, two rows both carrying join id 5 produce the
     * message on the second and stop the scan.
     */
    private String validateCupssUser(){
        String message = "";
        Hashtable userTable = new Hashtable();
        ArrayList all = ui.customTable.getAllRows();
        Iterator it = all.iterator();
        while(it.hasNext()) {
            Object[] obj = (Object[])it.next();
            Long id = (Long)obj[0];
            Person p = (Person)ui.customTable.getUserObjectByRowID(id);
            if (p.getProjectPersonJoinId() == null){
                continue;
            }
            Long pjId = p.getProjectPersonJoinId();
            if (userTable.get(pjId) != null){
                message += "The duplicate users is not allowed, please delete it.\n";
                break;
            }  else {
                userTable.put(pjId, pjId);
            }           
        }   
        return message;
    }
    
    /**
     * Chains keyboard focus from the user picker through the person, address and credential fields
     * to the buttons and then the table.
     */
    private void setFormFieldOrder(){
        setTabOrder(ui.userList, ui.firstName);
        setTabOrder(ui.firstName, ui.middleName);
        setTabOrder(ui.middleName, ui.lastName);
        setTabOrder(ui.lastName, ui.isCupssUser);
        setTabOrder(ui.isCupssUser, ui.organization);
        setTabOrder(ui.organization, ui.title);
        setTabOrder(ui.title, ui.email);
        setTabOrder(ui.email, ui.role);
        setTabOrder(ui.role, ui.isSameAsFacility);
        setTabOrder(ui.isSameAsFacility, ui.address);
        setTabOrder(ui.address, ui.city);
        setTabOrder(ui.city, ui.state);
        setTabOrder(ui.state, ui.zipCode);
        setTabOrder(ui.zipCode, ui.phone);
        setTabOrder(ui.phone, ui.fax);
        setTabOrder(ui.fax, ui.userName);
        setTabOrder(ui.userName, ui.password);
        setTabOrder(ui.password, ui.confirmPassword);        
        setTabOrder(ui.confirmPassword, ui.addNewMemberButton);
        setTabOrder(ui.addNewMemberButton, ui.saveButton);
        setTabOrder(ui.saveButton, ui.exitButton);
        setTabOrder(ui.exitButton, ui.customTable);
   
      }
}
