/*
 * Stores and reads the setup of a water utility project over JDBC: the project row, its facility
 * address, the people joined to it through PROJECT_PERSON_J, their addresses and logins, and the
 * maintenance task lists. The public write methods insertSetup, insertUtility, updateSetup and
 * updateTeamInfo each open a connection and turn auto-commit off. They pass that one connection to
 * private helpers that insert or update single rows, then commit; on any exception they roll back,
 * print the trace and report it through Navigation.showErrorPage. The lookup methods open their
 * own connection per call and return null, -1, false or an empty array when no row is found or a
 * query fails. An address row can be shared by a project and several persons through its
 * ADDRESS_ID, so an address is deleted only after checks that no person or project still points to
 * it. Rows are written with the fixed status id 242, and queries on team members filter on that
 * same value.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.AssTeam;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.dto.User;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

/**
 * All members are static and carry no state between calls; getConnection and closeResources come
 * from BaseDAO.
 */
public class SetupDAO extends BaseDAO
{
	/**
	 * The eight ? values, in order, are bound by insertAddress, and the ninth is the creator;
	 * CREATED_DT is filled by the database's NOW(), so callers never pass a date.
	 */
	private static final String SQL_INSERT_ADDRESS = " INSERT INTO ADDRESS (ADDRESS_LINE1, CITY, LL_STATE_ID, ZIP, COUNTY, PHONE1, FAX, WEBMAIL,  CREATED_DT, CREATED_BY)  "
			+ "VALUES(?,?,?,?,?,?,?,?,NOW(),?) ";
	
	/**
	 * The twelve placeholders are bound by insertPerson in this column order; LL_STATUS_ID (the
	 * eleventh) always receives the literal 242 from that method.
	 */
	private static final String SQL_INSERT_PERSON = " INSERT INTO PERSON (LL_ROLE_ID, TITLE, FIRSTNAME, MIDDLENAME, LASTNAME, ADDRESS_ID, ORGANIZATION, EMAIL, PHONE, FAX, "
			+ "  LL_STATUS_ID, CREATED_DT, CREATED_BY)  VALUES(?,?,?,?,?,?,?,?,?,?,?,NOW(),?) ";
	
	/**
	 * The seven placeholders are person id, username, password, the two Y/N flags, status and
	 * creator, bound in that order by insertUserAuthentication.
	 */
	private static final String SQL_INSERT_USER_AUTHENTICATION = " INSERT INTO USER_AUTHENTICATION (PERSON_ID, USERNAME, PASSWORD, "
			+ "IS_SET_CALENDAR_POPUPS, IS_SHOW_MESSAGES, LL_STATUS_ID,  CREATED_DT, CREATED_BY)  VALUES(?,?,?,?,?,?,NOW(),?) ";
	
	/**
	 * NUMBER_CONNECTION and PWSID_NPDES each hold one of two values chosen by facility type: a
	 * connection count and PWSID, or a flow and NPDES number, as getProject and updateProject read
	 * and write them.
	 */
	private static final String SQL_INSERT_PROJECT = " INSERT INTO PROJECT (PROJECT_NAME, FACILITY_NAME, LL_FACILITY_TYPE_ID, ADDRESS_ID, NUMBER_CONNECTION, PWSID_NPDES, "
			+ "LL_STATUS_ID, IS_OM_SETUP_DELAYED, CUSTOMER_NO, AVG_CUSTOMER_BILL,CWNSID, CREATED_DT, CREATED_BY)  VALUES(?,?,?,?,?,?,?,?,?,?,?, NOW(),?) ";
	
	/**
	 * Counts every login row with no filter, so any single user in the table is enough to make
	 * isUserSetup return true.
	 */
	private static final String SQL_CHECK_USER_AUTHENTICATION = "SELECT COUNT(*)  FROM USER_AUTHENTICATION ";	
	
	/**
	 * The username and password are both matched by plain equality in SQL, and the join to PERSON
	 * supplies the first name returned by validateUser.
	 */
	private static final String SQL_SELECT_USER_AUTHENTICATION = "SELECT u.USERNAME, u.PERSON_ID, p.FIRSTNAME   FROM USER_AUTHENTICATION u, PERSON p  "
			+ "WHERE u.PERSON_ID = p.PERSON_ID   AND USERNAME = ? AND PASSWORD = ?";
	
	/**
	 * The subquery picks every person joined to the given project, so the result lists the logins
	 * of the whole project team, not just one user.
	 */
	private static final String SQL_SELECT_ALL_USERNAMES_PASSWORDS = "SELECT USERNAME, PASSWORD   FROM USER_AUTHENTICATION   WHERE PERSON_ID IN  "
			+ "(SELECT PERSON_ID  FROM PROJECT_PERSON_J  WHERE PROJECT_ID =  ?) ";
	
	/**
	 * Takes project id, person id and creator; the join row's own id is generated by the database.
	 */
	private static final String SQL_INSERT_PROJECT_PERSON_J = " INSERT INTO PROJECT_PERSON_J (PROJECT_ID, PERSON_ID,  CREATED_DT, CREATED_BY)  VALUES(?,?,NOW(),?) ";
	
	/**
	 * Only persons whose status equals the second parameter are matched, and projects come back
	 * sorted by name.
	 */
	private static final String SQL_GET_PERSONS_PROJECTS = "SELECT prj.PROJECT_ID, prj.PROJECT_NAME   FROM PROJECT prj, PROJECT_PERSON_J ppj, PERSON p  "
			+ "WHERE prj.PROJECT_ID = ppj.PROJECT_ID    AND p.PERSON_ID = ppj.PERSON_ID   AND ppj.PERSON_ID = ?   AND p.LL_STATUS_ID = ? "
			+ "ORDER BY prj.PROJECT_NAME ";	
	
	private static final String SQL_INSERT_TASK = " INSERT INTO TASK (LL_TASK_TYPE_ID, TASK_NAME, PROJECT_ID, LL_STATUS_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, LL_COUNT_ID, "
			+ "LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  IS_REMINDER,  CREATED_DT, CREATED_BY)  "
			+ "VALUES(?,?,?,?,NOW(),NOW(),?,?,?,?,?,?,?,?,NOW(),?) ";

	/**
	 * Column names here must match the labels getProject reads by name.
	 */
	private static final String SQL_GET_PROJECT = "SELECT PROJECT_ID, PROJECT_NAME, FACILITY_NAME, LL_FACILITY_TYPE_ID, ADDRESS_ID, \n NUMBER_CONNECTION, PWSID_NPDES,  IS_OM_SETUP_DELAYED, CUSTOMER_NO, AVG_CUSTOMER_BILL, CWNSID \n  FROM PROJECT  "
			+ "WHERE PROJECT_ID =  ? ";

	/**
	 * The inner join to TABLE_LOOKUP supplies the state code as STATE; an address whose
	 * LL_STATE_ID has no matching lookup row returns no row at all, so getAddress gives null for
	 * it.
	 */
	private static final String SQL_GET_ADDRESS = "SELECT ADDRESS_ID, ADDRESS_LINE1, CITY, LL_STATE_ID, l.LL_CODE as STATE, ZIP, COUNTY, PHONE1, FAX, WEBMAIL    FROM ADDRESS a, "
			+ "TABLE_LOOKUP l WHERE a.LL_STATE_ID = l.LL_ID AND ADDRESS_ID =  ? ";

	/**
	 * Reads one person by id; getPerson maps the columns by label.
	 */
	private static final String SQL_GET_PERSON = "SELECT PERSON_ID, LL_ROLE_ID, TITLE, FIRSTNAME, MIDDLENAME, LASTNAME, ADDRESS_ID, ORGANIZATION, EMAIL, PHONE, FAX   FROM PERSON  "
			+ "WHERE PERSON_ID =  ? ";
	
	/**
	 * Yields one ADDRESS_ID column, which may be SQL NULL for a person without an address.
	 */
	private static final String SQL_GET_PERSON_ADDRESS_ID = "SELECT ADDRESS_ID  FROM PERSON  WHERE PERSON_ID =  ? ";
	
	/**
	 * Shared by isPersonAddressSameAsFacility and getFacilityAddressId to read the project's
	 * facility address id.
	 */
	private static final String SQL_GET_PROJECT_ADDRESS_ID = "SELECT ADDRESS_ID  FROM PROJECT  WHERE PROJECT_ID =  ? ";

	/**
	 * getUser reads these four columns by position, so the column order here must not change.
	 */
	private static final String SQL_GET_USER = "SELECT PERSON_ID, USERNAME, PASSWORD, IS_SHOW_MESSAGES   FROM USER_AUTHENTICATION  WHERE PERSON_ID =  ? ";
	
	/**
	 * Lists the project's team except the person given as the second parameter, with the role code
	 * from TABLE_LOOKUP and the join row id that removals later target.
	 */
	private static final String SQL_GET_PROJECT_TEAM = "SELECT p.PERSON_ID, p.LL_ROLE_ID, l.LL_CODE as ROLE, p.TITLE, p.FIRSTNAME, p.MIDDLENAME, p.LASTNAME, p.ADDRESS_ID, p.ORGANIZATION, p.EMAIL, p.PHONE, p.FAX, ppj.PROJECT_PERSON_J_ID   "
			+ "FROM PERSON p, PROJECT_PERSON_J ppj, TABLE_LOOKUP l  WHERE p.PERSON_ID = ppj.PERSON_ID    AND p.LL_ROLE_ID = l.LL_ID     AND ppj.PROJECT_ID= ?    AND p.PERSON_ID !=  ?    AND "
			+ "p.LL_STATUS_ID = ? ORDER BY p.FIRSTNAME, p.LASTNAME  ";
	
	/**
	 * Ten placeholders: the eight address fields, the updater, then ADDRESS_ID last.
	 */
	private static final String SQL_UPDATE_ADDRESS = " UPDATE ADDRESS  SET ADDRESS_LINE1 = ?, CITY = ?, LL_STATE_ID = ?, ZIP = ?, COUNTY = ?,  PHONE1 = ?, FAX = ?,  "
			+ "WEBMAIL = ?,  LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE ADDRESS_ID = ? ";
	
	/**
	 * ADDRESS_ID is not among the columns, so editing a project never relinks its address; the
	 * address row itself is rewritten through updateAddress.
	 */
	private static final String SQL_UPDATE_PROJECT = " UPDATE PROJECT  SET PROJECT_NAME = ?, FACILITY_NAME = ?, LL_FACILITY_TYPE_ID = ?, NUMBER_CONNECTION = ?, "
			+ "PWSID_NPDES = ?, LAST_UPDATED_DT = NOW(), IS_OM_SETUP_DELAYED = ?,  CUSTOMER_NO = ?,  AVG_CUSTOMER_BILL = ?,  CWNSID = ?,  LAST_UPDATED_BY = ?  "
			+ "WHERE PROJECT_ID = ? ";
	
	/**
	 * Deletes one address row; callers first check that nothing else references it.
	 */
	private static final String SQL_DELETE_ADDRESS = " DELETE FROM ADDRESS  WHERE ADDRESS_ID = ? ";
	
	/**
	 * Three placeholders: new address id (or NULL), updater, person id.
	 */
	private static final String SQL_UPDATE_PERSON_ADDRESS_ID = " UPDATE PERSON  SET ADDRESS_ID = ?,  LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE PERSON_ID = ? ";
	
	/**
	 * LL_STATUS_ID is written as the literal 242 inside the SQL, so every person update also
	 * resets the status to that value.
	 */
	private static final String SQL_UPDATE_PERSON = " UPDATE PERSON  SET LL_ROLE_ID = ?, LL_STATUS_ID = 242 ,  TITLE = ?, FIRSTNAME = ?, MIDDLENAME = ?, LASTNAME = ?, ADDRESS_ID = ?, "
			+ "ORGANIZATION = ?, EMAIL = ?, PHONE = ?,  FAX = ?,  LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE PERSON_ID = ? ";
	
	/**
	 * Keyed by PERSON_ID, so it changes every login row of that person.
	 */
	private static final String SQL_UPDATE_PASSWORD = " UPDATE USER_AUTHENTICATION  SET PASSWORD = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE PERSON_ID = ? ";

	/**
	 * Finds active persons joined to some other project but not to this one, leaving out the given
	 * person; GROUP BY collapses each person to one row, and MAX picks the highest of their join
	 * ids as the one to report.
	 */
	private static final String SQL_GET_CUPSS_USER = "SELECT DISTINCT p.PERSON_ID, p.FIRSTNAME, p.LASTNAME, max(ppj.PROJECT_PERSON_J_ID) as PROJECT_PERSON_J_ID   FROM PERSON p, PROJECT_PERSON_J ppj    "
			+ "WHERE p.PERSON_ID = ppj.PERSON_ID    AND p.PERSON_ID NOT IN (SELECT PERSON_ID FROM PROJECT_PERSON_J WHERE PROJECT_ID = ?)    AND ppj.PROJECT_ID != ?    AND p.PERSON_ID !=  ?   AND "
			+ "p.LL_STATUS_ID = ?    GROUP BY p.PERSON_ID, p.FIRSTNAME, p.LASTNAME   ORDER BY p.FIRSTNAME, p.LASTNAME";
	
	/**
	 * Returns a single COUNT row; a result above zero means the person is already joined to the
	 * project.
	 */
	private static final String SQL_CHECK_PERSON_PROJECT_JOIN = "SELECT COUNT(PROJECT_PERSON_J_ID) as COUNT  FROM PROJECT_PERSON_J  WHERE PROJECT_ID =  ? AND PERSON_ID = ? ";

	/**
	 * Targets one join row by its own id, not by project and person.
	 */
	private static final String SQL_DELETE_PROJECT_PERSON_JOIN = " DELETE FROM PROJECT_PERSON_J  WHERE PROJECT_PERSON_J_ID = ?  ";
	
	/**
	 * Two placeholders: the new status id, then the person id.
	 */
	private static final String SQL_UPDATE_PERSON_STATUS_DELETED = " UPDATE PERSON SET LL_STATUS_ID = ?  WHERE PERSON_ID = ?  ";
	
	/**
	 * The column is upper-cased here and the argument is upper-cased by isUserNameDuplicated,
	 * which makes the match ignore case.
	 */
	private static final String SQL_CHECK_PERSON_USER_NAME = "SELECT COUNT(USER_AUTHENTICATION_ID) as COUNT  FROM USER_AUTHENTICATION  WHERE UPPER(USERNAME) =  ?";
	
	/**
	 * Flips the flag in a single statement with no read first: 'Y' becomes 'N', and any other
	 * stored value becomes 'Y'.
	 */
	private static final String SQL_TOGGLE_USER_POPUP_MESSAGES = "UPDATE USER_AUTHENTICATION    SET IS_SHOW_MESSAGES = IF( IS_SHOW_MESSAGES = 'Y', 'N', 'Y' ),        LAST_UPDATED_DT = NOW(),        LAST_UPDATED_BY = ?  WHERE PERSON_ID = ? ";
	
	/**
	 * One COUNT row; above zero means the person has a login.
	 */
	private static final String SQL_CHECK_PERSON_USER_AUTH = "SELECT COUNT(USER_AUTHENTICATION_ID) as COUNT  FROM USER_AUTHENTICATION  WHERE PERSON_ID = ? ";
	
	/**
	 * Resolves a join row id to the person it links.
	 */
	private static final String SQL_GET_PERSON_ID_BY_PROJECT_PERSON_JOIN_ID = "SELECT PERSON_ID  FROM PROJECT_PERSON_J  WHERE PROJECT_PERSON_J_ID =  ? ";
	
	/**
	 * Counts every person pointing to the address, with no person excluded.
	 */
	private static final String SQL_CHECK_PERSON_ADDRESS_ID = "SELECT COUNT(PERSON_ID) as COUNT  FROM PERSON  WHERE ADDRESS_ID =  ?";
	
	/**
	 * Counts every project pointing to the address.
	 */
	private static final String SQL_CHECK_PROJECT_ADDRESS_ID = "SELECT COUNT(PROJECT_ID) as COUNT  FROM PROJECT  WHERE ADDRESS_ID =  ?";
	
	/**
	 * The subquery finds the person behind the join id, and the outer count looks for that
	 * person's joins to any other project; an unknown join id makes the comparison NULL, which
	 * gives a count of 0.
	 */
	private static final String SQL_CHECK_PERSON_PROJECT_JOIN_OTHER_PROJECT = "SELECT COUNT(PROJECT_PERSON_J_ID) as COUNT  FROM PROJECT_PERSON_J  "
			+ "WHERE PROJECT_ID !=  ? AND PERSON_ID = (SELECT PERSON_ID FROM PROJECT_PERSON_J WHERE PROJECT_PERSON_J_ID = ? )  ";
	
	/**
	 * Same query text as SQL_CHECK_PERSON_PROJECT_JOIN, used by isProjectPersonJoinDuplicated.
	 */
	private static final String SQL_CHECK_PERSON_PROJECT_JOIN_DUPLICATED = "SELECT COUNT(PROJECT_PERSON_J_ID) as COUNT  FROM PROJECT_PERSON_J  WHERE PROJECT_ID =  ? AND PERSON_ID = ? ";
	
	/**
	 * Creates a whole new setup in one transaction: facility address, project, primary person with
	 * address and login, the join, the tasks unless deferred, then each team member. The order
	 * matters because each insert needs the generated id of the row before it. On success it
	 * returns a new Setup holding the project id and name and the input person with its new ids;
	 * on failure it rolls back and returns the Setup made at the start, with nothing set by this
	 * method.
	 */
	public static Setup insertSetup(Setup setup)
	{
		Connection conn = null;
		// -1 marks "no id generated yet"; the insert helpers also return -1 when no key comes
		// back.
		long facilityAddressId = -1;
		long projectId = -1;
		long personAddressId = -1;
		long personId = -1;
		long userAuthId = -1;
		Setup mySetup = new Setup();
		
		try
		{			
			// The progress bar is shown before any work and hidden at the end of the success path.
			Navigation.showProgressBar();
			
			conn = getConnection();
			 
			// Auto-commit is turned off so that every row below becomes visible together at the
			// single commit, or none does after a rollback.
			conn.setAutoCommit(false);
			
			Project project = setup.getProject();
			
			// With zero tasks the project is marked as deferred, so insertProject writes 'Y' and
			// the task inserts below are skipped; for example 0 daily, weekly, monthly and annual
			// tasks give a count of 0 and a deferred project.
			int taskCount = getTaskCount( setup );

			if( taskCount == 0 )
				project.setOmSetupDelay( true );
			
			Person person = setup.getPerson();
			// The primary person's username is stamped as CREATED_BY on every row this method
			// writes, the person's own row included.
			String createdBy = person.getUserName();
			
			Address fAddress = project.getAddress();
			
			// The facility address goes in first because the project row stores its generated id.
			facilityAddressId = SetupDAO.insertAddress( conn, fAddress, createdBy );
			
			// When no key came back, the project keeps whatever address id it already held, and a
			// null one is written as SQL NULL.
			if( facilityAddressId > -1 )
				project.setAddressId( new Long( facilityAddressId ) );
			
			// The project is inserted before any person because every join row needs the project
			// id.
			projectId = SetupDAO.insertProject( conn, project, createdBy );
			
			// A person marked as sharing the facility address points to the same ADDRESS_ID row;
			// no copy of the address is made.
			if( person.isAddressTheSameAsFaciliy() )
				personAddressId = facilityAddressId;
			else
			{
				Address pAddress = person.getAddress();
				
				// With no address given and no sharing, the person id stays -1 and the person is
				// written with the address id the object already carries.
				if( pAddress != null )				
					personAddressId = SetupDAO.insertAddress( conn, pAddress, createdBy );
			}
			
			
			if( personAddressId > -1 )
				person.setAddressId( new Long( personAddressId ) );
					
			personId = SetupDAO.insertPerson( conn, person, createdBy );
			if( personId > -1 )
				person.setPersonId( new Long( personId ) );
					
			// The person id set just above is required here, since the login row binds
			// person.getPersonId(); the primary person always gets a login, unlike team members.
			userAuthId = SetupDAO.insertUserAuthentication( conn, person, createdBy );
			
			insertProjectPersonJoin( conn, projectId, personId, createdBy );
			
			// The bar's maximum is the total task count, and insertTasks advances it by one per
			// task, so it fills exactly once across the four lists.
			if( ! project.isOmSetupDelay() )
			{
				Navigation.setProgressBarMaxValue( taskCount );
				
				OMTaskDetails[] dTasks = setup.getDailyTasks();			
				SetupDAO.insertTasks( conn, dTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] wTasks = setup.getWeeklyTasks();
				SetupDAO.insertTasks( conn, wTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] mTasks = setup.getMonthlyTasks();
				SetupDAO.insertTasks( conn, mTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] aTasks = setup.getAnnuallyTasks();
				SetupDAO.insertTasks( conn, aTasks, projectId, personId, createdBy );
			}
			
			// Each team member follows the same steps as the primary person: address (shared or
			// new), person row, optional login, then a join to the new project.
			AssTeam assTeam = setup.getAssTeam();
			
			if( assTeam != null )
			{
				Person[] persons = assTeam.getPersonList();
	           
				for( int i = 0; i < persons.length; i++ )
				{
					Person assPerson = persons[ i ];
					
					long assPersonAddressId = -1;
					long assPersonId = -1;
					long assUserAuthId = -1;
					
					if( assPerson.isAddressTheSameAsFaciliy() )
						assPersonAddressId = facilityAddressId;
					else
					{
						Address assAddress = assPerson.getAddress();
						
						if( assAddress != null )				
							assPersonAddressId = SetupDAO.insertAddress( conn, assAddress, createdBy );
					}
					
					
					if( assPersonAddressId > -1 )
						assPerson.setAddressId( new Long( assPersonAddressId ) );
							
					assPersonId = SetupDAO.insertPerson( conn, assPerson, createdBy );
					
					if( assPersonId > -1 )
						assPerson.setPersonId( new Long( assPersonId ) );
					
					// A login is created only when both username and password are non-empty after
					// Util.removeNull; with either blank, the member is stored as a person without
					// a login.
					if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
						assUserAuthId = SetupDAO.insertUserAuthentication( conn, assPerson, createdBy );
					
					insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
				}
			}
			
			// Commit happens only after every insert above has succeeded; the returned data is
			// built afterwards.
			conn.commit();
			
			// The returned project carries only the id and name, not the full project read back
			// from the database.
			Project myProject = new Project();
			myProject.setProjectId( projectId );
			myProject.setProjectName( project.getProjectName() );
			
			mySetup.setProject(myProject);
			
			Person myPerson = new Person();
			myPerson.setPersonId( personId );
			
			// The input person object is returned, now carrying the address and person ids
			// assigned above.
			mySetup.setPerson( person );
			
			Navigation.hideProgressBar();
		}
		catch(Exception e)
		{			
			try
			{
				// A failed rollback is swallowed so that the original exception is still printed
				// and reported.
				conn.rollback();
			}
			catch( Exception e1 ){}
			
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			// Closing runs on both the success and the failure path.
			closeResources( conn );
		}

		return mySetup;
	}	

	/**
	 * Inserts one address on the caller's connection and returns its generated ADDRESS_ID, or -1
	 * when none is returned. It neither commits nor closes the connection, and any SQLException
	 * goes to the caller so the caller's transaction can roll back. Each null field is bound as
	 * SQL NULL of the matching type rather than skipped, which keeps the placeholder positions
	 * fixed.
	 */
	public static long insertAddress(Connection conn, Address address, String createdBy) throws SQLException
	{		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long addressId = -1;
		  
		try
		{			
		    // RETURN_GENERATED_KEYS is needed for getGeneratedKeys below to return the new id.
		    pstmt = conn.prepareStatement( SQL_INSERT_ADDRESS , Statement.RETURN_GENERATED_KEYS);
		     
		    if( address.getAddress() != null ) 
		    	pstmt.setString(1, address.getAddress() );
		    else
		    	pstmt.setNull(1, Types.VARCHAR);
		     
		    if( address.getCity() != null ) 
		    	pstmt.setString(2, address.getCity() );
		    else
		    	pstmt.setNull(2, Types.VARCHAR);
		     
		    // The state id is a Long, so a null one is bound as INTEGER NULL and a present one is
		    // unboxed.
		    if( address.getStateId() != null ) 
		    	pstmt.setLong(3, address.getStateId().longValue() ); 
		    else
		    	pstmt.setNull(3, Types.INTEGER);
		     
		    if( address.getZipCode() !=null ) 
		    	pstmt.setString(4, address.getZipCode() );
		    else
		    	pstmt.setNull(4, Types.VARCHAR);
		     
		    if( address.getCounty() != null ) 
		    	pstmt.setString(5, address.getCounty() );
		    else
		    	pstmt.setNull(5, Types.VARCHAR);
		     
		    if( address.getPhone() != null ) 
		    	pstmt.setString(6, address.getPhone() );
		    else
		    	pstmt.setNull(6, Types.VARCHAR);
		     
		    if( address.getFax() != null ) 
		    	pstmt.setString(7, address.getFax() );
		    else
		    	pstmt.setNull(7, Types.VARCHAR);
		     
		    if( address.getEmail() != null ) 
		    	pstmt.setString(8, address.getEmail() );
		    else
		    	pstmt.setNull(8, Types.VARCHAR);
		     
		    pstmt.setString(9, createdBy );
		     
		    pstmt.executeUpdate();
		     
		    // Only the first generated key is read; it is the new ADDRESS_ID.
		    rs = pstmt.getGeneratedKeys();		     
		    if ( rs.next() )
		    	addressId = rs.getLong( 1 );		     		     		     		    

		} 
		finally
		{		   
		   closeResources( pstmt, rs );
		}
		return addressId;
	}
	
	/**
	 * Adds one person to an existing project in its own transaction: the person row and its join
	 * row commit together. It returns the new person id, or -1 if the insert fails, in which case
	 * the failure is reported and both rows are rolled back. The Person object receives its new
	 * id.
	 */
	public static long insertPerson( Person person, long projectId, String createdBy )
	{		
		Connection conn = null;			
		long personId = -1;
		  		
		try
		{			
			conn = getConnection();
     
			// With auto-commit off, the person row and the join row either both persist or neither
			// does.
			conn.setAutoCommit( false );    			  
			personId = SetupDAO.insertPerson( conn, person, createdBy );
			if( personId > -1 )
				person.setPersonId( new Long( personId ) );	
			 
			// The join uses the returned id, so the person appears in that project's team queries.
			insertProjectPersonJoin( conn, projectId, personId, createdBy );
			 
			conn.commit();
		}
		catch(Exception e)
		{
			try
			{
				conn.rollback();
			}
			catch( Exception e1 ){}
			
			e.printStackTrace();
			Navigation.showErrorPage( e );		 
		} 
		finally
		{
		   closeResources( conn );
		}
          
		return personId;
	}
		
	/**
	 * Binds the person fields in the column order of SQL_INSERT_PERSON on the caller's connection
	 * and returns the generated PERSON_ID or -1. The role id must be non-null because longValue()
	 * is called on it directly; first and last name are bound even when null. The connection is
	 * not committed here.
	 */
	private static long insertPerson(Connection conn, Person person, String createdBy)
	  throws SQLException
	 {		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long personId = -1;
		  
		try
		{			
		    pstmt = conn.prepareStatement( SQL_INSERT_PERSON, Statement.RETURN_GENERATED_KEYS);
		     
		    // The role id has no null branch, unlike the optional fields that follow.
		    pstmt.setLong(1, person.getRoleId().longValue());
		    
		    if( person.getTitle() != null ) 
		    	pstmt.setString(2, person.getTitle() );
		    else
		    	pstmt.setNull(2, Types.VARCHAR);
		     
		    pstmt.setString(3, person.getFirstName());
		     
		    if( person.getMiddleName() != null ) 
		    	pstmt.setString(4, person.getMiddleName() );
		    else
		    	pstmt.setNull(4, Types.VARCHAR);

		    pstmt.setString(5, person.getLastName());
		     
		    // The address id set by the caller links the person to an existing ADDRESS row;
		    // without one, the column is NULL.
		    if( person.getAddressId() != null ) 
		    	pstmt.setLong(6, person.getAddressId().longValue() );
		    else
		    	pstmt.setNull(6, Types.INTEGER);
		     
		    if( person.getOrganization() != null ) 
		    	pstmt.setString(7, person.getOrganization() );
		    else
		    	pstmt.setNull(7, Types.VARCHAR);
		     
		    if( person.getEmail() != null ) 
		    	pstmt.setString(8, person.getEmail() );
		    else
		    	pstmt.setNull(8, Types.VARCHAR);
		     
		    if( person.getPhone() != null ) 
		    	pstmt.setString(9, person.getPhone() );
		    else
		    	pstmt.setNull(9, Types.VARCHAR);
		     
		    if( person.getFax() != null ) 
		    	pstmt.setString(10, person.getFax() );
		    else
		    	pstmt.setNull(10, Types.VARCHAR);			
		     
		    // Every new person starts with status 242, the value that team and project queries
		    // filter on, so the person shows up in them at once.
		    pstmt.setLong(11, 242 );
		     
		    pstmt.setString(12, createdBy );
		     
		    pstmt.executeUpdate();
		     
		    rs = pstmt.getGeneratedKeys();		     
		    if ( rs.next() )
		    	personId = rs.getLong( 1 );
		} 
		finally
		{		   
		   closeResources( pstmt, rs );
		}
		return personId;
	}
	
	/**
	 * Writes one login row for a person whose id must already be set on the object, since it is
	 * bound through getPersonId().longValue(). The username and password are bound as given. Both
	 * flags start as 'Y', and the new USER_AUTHENTICATION_ID or -1 is returned.
	 */
	private static long insertUserAuthentication(Connection conn, Person person, String createdBy)
			  throws SQLException
			 {		
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				long userAuthId = -1;
				  
				try
				{			
				    pstmt = conn.prepareStatement( SQL_INSERT_USER_AUTHENTICATION, Statement.RETURN_GENERATED_KEYS);
				     
				    pstmt.setLong(1, person.getPersonId().longValue() );
				     
				    pstmt.setString(2, person.getUserName());
				    				     
				    pstmt.setString(3, person.getPassword() );
				     
				    // IS_SET_CALENDAR_POPUPS and IS_SHOW_MESSAGES both start as 'Y';
				    // toggleUserPopupMessages later flips the second one.
				    pstmt.setString(4, "Y" );
				    
				    pstmt.setString(5, "Y" );
				     
				    pstmt.setLong(6, 242 );
				     
				    pstmt.setString(7, createdBy );
				     
				    pstmt.executeUpdate();
				     
				    rs = pstmt.getGeneratedKeys();		     
				    if ( rs.next() )
				    	userAuthId = rs.getLong( 1 );
				} 
				finally
				{		   
				   closeResources( pstmt, rs );
				}
				return userAuthId;
			}

	/**
	 * Inserts the project row on the caller's connection and returns the generated PROJECT_ID or
	 * -1. The facility type id must be non-null. The two shared columns take whichever of the
	 * type-specific values are present.
	 */
	private static long insertProject( Connection conn, Project project, String createdBy ) throws SQLException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long projectId = -1;

		try
		{			
			pstmt = conn.prepareStatement( SQL_INSERT_PROJECT, Statement.RETURN_GENERATED_KEYS);

			pstmt.setString(1, project.getProjectName());

			pstmt.setString(2, project.getFacilityName());
			pstmt.setLong(3, project.getFacilityTypeId().longValue());

			if( project.getAddressId() != null )
				pstmt.setLong(4, project.getAddressId().longValue());
			else
				pstmt.setNull(4, Types.INTEGER);
			
			// Connection count and flow share parameter 5; when both are set, the flow is bound
			// second and replaces the count, because a repeated set on a JDBC parameter overwrites
			// it.
			if( project.getNumberOfConnection() != null )
				pstmt.setLong(5, project.getNumberOfConnection().longValue());
			if( project.getFlow() != null )
				pstmt.setDouble(5, project.getFlow().doubleValue());
			
			// PWSID and NPDES number share parameter 6 the same way, and the NPDES number wins
			// when both are present.
			if( project.getPwsid() != null )
				pstmt.setString(6, project.getPwsid());
			if( project.getNpdesNum() != null )
				pstmt.setString(6, project.getNpdesNum());
			
			pstmt.setLong(7, 242 );
			// The deferred flag is stored as 'Y' or 'N' and read back by getProject ignoring case.
			if( project.isOmSetupDelay() )
				pstmt.setString(8, "Y" );
			else
				pstmt.setString(8, "N" );
				
			
			// Both values are unboxed here, so the project must carry them; getProject fills them
			// from the row.
			pstmt.setInt(9, project.getNumOfCustomers() );
			pstmt.setDouble(10, project.getAvgCustomerBill() );
			
			if( project.getCwnsid() != null )
				pstmt.setString(11, project.getCwnsid() );
			else
				pstmt.setNull(11, Types.VARCHAR);
			
			pstmt.setString(12, createdBy );

			pstmt.executeUpdate();

			rs = pstmt.getGeneratedKeys();		     
			if ( rs.next() )
				projectId = rs.getLong( 1 );						
		} 
		finally
		{		   
			closeResources( pstmt, rs );
		}
		return projectId;
	}
		
	/**
	 * Returns true as soon as the login table holds at least one row; it returns false for an
	 * empty table and also when the query fails.
	 */
	public static boolean isUserSetup()
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
		boolean isUserSetup = false;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_CHECK_USER_AUTHENTICATION );									
	                
	        rs = ps.executeQuery();	        
	        // rs.next() is checked first because COUNT always yields one row, and the value
	        // decides the result.
	        if( rs.next() && rs.getInt(1) > 0 )
	        	isUserSetup = true;						
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn, ps, rs );
		}				
		return isUserSetup;
	}
	
	/**
	 * Checks a username and password pair against the stored logins. On a match it returns a User
	 * with the username, person id and first name; with no match or on an error it returns null.
	 * Only the first matching row is used.
	 */
	public static User validateUser( String userName, String password )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	User user = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_SELECT_USER_AUTHENTICATION );			
			ps.setString( 1, userName );
			ps.setString( 2, password );						
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {
	        	user = new User();
	        	user.setUserName( rs.getString( "USERNAME" ) );
	        	user.setPersonId(new Long( rs.getLong( "PERSON_ID" ) ) );
	        	user.setFirstName( rs.getString( "FIRSTNAME" ) );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn, ps, rs );
		}				
		return user;
	}
	
	/**
	 * Returns the username and password of every login whose person is joined to the project. The
	 * array is empty when no one matches or the query fails, because the list is converted in all
	 * cases.
	 */
	public static User[] getUsernamePasswords( long projectId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	ArrayList<User> al = new ArrayList<User>();
	 	User user = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_SELECT_ALL_USERNAMES_PASSWORDS );			
			ps.setLong( 1, projectId );
	                
	        rs = ps.executeQuery();	        
	        while( rs.next() )
	        {
	        	user = new User();
	        	user.setUserName( rs.getString( "USERNAME" ) );
	        	user.setPassword( rs.getString( "PASSWORD" ) );
	        	
	        	al.add( user );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn, ps, rs );
		}				
		return (User[]) al.toArray( new User[0] );
	}
	
	/**
	 * Links a person to a project on the caller's connection. No check for an existing join is
	 * made here; isProjectPersonJoinDuplicated offers that to callers. Exceptions propagate so the
	 * caller can roll back.
	 */
	private static void insertProjectPersonJoin( Connection conn, long projectId, long personId, String createdBy )
	throws SQLException
	{		
		PreparedStatement pstmt = null;

		try
		{			
			pstmt = conn.prepareStatement( SQL_INSERT_PROJECT_PERSON_J , Statement.RETURN_GENERATED_KEYS);
		    		     
		    pstmt.setLong(1, projectId );
		     
		    pstmt.setLong(2, personId );
		     
		    pstmt.setString(3, createdBy );
		     
		    pstmt.executeUpdate();  
		} 
		finally
		{		   
			closeResources( pstmt );
		}
	}
	
	/**
	 * Returns the id and name of each project the person is joined to, but only while the person's
	 * status is 242, sorted by project name. It gives an empty array for no rows or an error.
	 */
	public static Project[] getPersonsProjects( long personID )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	ArrayList<Project> res = new ArrayList<Project>(); 
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_PERSONS_PROJECTS );
			ps.setLong( 1, personID );
			ps.setLong( 2, 242 );
		        
	        rs = ps.executeQuery();
	        
	        while( rs.next() )
	        {
	        	Project p = new Project();
	        	p.setProjectId( new Long( rs.getLong( 1 ) ) );
	        	p.setProjectName( rs.getString( 2 ) );
	        	
	        	res.add( p );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );			
		}		
		
		return (Project[])res.toArray( new Project[0] );
	}
	
	/**
	 * Reads one project by id into a Project, or returns null when no row exists or the read
	 * fails. Which of the connection count, flow, PWSID or NPDES fields gets set depends on the
	 * facility type. For a type that is neither drinking water nor waste water, none of them is
	 * set.
	 */
	public static Project getProject( long projectId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	Project project = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_PROJECT );			
			ps.setLong( 1, projectId );
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {
	        	project = new Project();
	        	project.setProjectId( new Long( rs.getLong( "PROJECT_ID" ) ) );
	        	project.setProjectName( rs.getString( "PROJECT_NAME" ) );
	        	project.setFacilityName( rs.getString( "FACILITY_NAME" ) );
	        	project.setFacilityTypeId( new Long( rs.getLong( "LL_FACILITY_TYPE_ID" ) ) );
	        	
	        	// NUMBER_CONNECTION and PWSID_NPDES hold different values depending on the facility type
	        	if( rs.getLong( "LL_FACILITY_TYPE_ID" ) == CUPSSConstants.LL_ID_DRINKING_WATER )
	        	{
	        		// For drinking water the shared column is read as a whole number of
	        		// connections.
	        		project.setNumberOfConnection( new Long( rs.getLong( "NUMBER_CONNECTION" ) ) );
	        		project.setPwsid( rs.getString( "PWSID_NPDES" ) );
	        	}
	        	else if( rs.getLong( "LL_FACILITY_TYPE_ID" ) == CUPSSConstants.LL_ID_WASTE_WATER )
	        	{
	        		// For waste water the same column is read as a double flow, so a fractional
	        		// value survives here but not on the drinking-water path.
	        		project.setFlow( new Double( rs.getDouble( "NUMBER_CONNECTION" ) ) );
	        		project.setNpdesNum( rs.getString( "PWSID_NPDES" ) );
	        	}	
	        	
	        	// ADDRESS_ID is read as text and parsed with new Long(String).
	        	project.setAddressId( new Long( rs.getString( "ADDRESS_ID" ) ));
	        	
	        	String setupDelay = rs.getString( "IS_OM_SETUP_DELAYED" );
	        	
	        	project.setNumOfCustomers( rs.getInt( "CUSTOMER_NO" ) );
	        	project.setAvgCustomerBill( new Double( rs.getDouble( "AVG_CUSTOMER_BILL" ) ) );
	        	
	        	project.setCwnsid( rs.getString( "CWNSID" ) );
	        	
	        	// compareToIgnoreCase makes both 'Y' and 'y' count as deferred; any other value
	        	// means not deferred.
	        	if( setupDelay.compareToIgnoreCase( "Y" ) == 0 )
	        		project.setOmSetupDelay( true );
	        	else
	        		project.setOmSetupDelay( false );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn, ps, rs );
		}				
		return project;
	}

	/**
	 * Returns the address with its state code, or null when no row matches, when the state id has
	 * no lookup entry, or on an error.
	 */
	public static Address getAddress(long addressId)
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	Address address = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_ADDRESS );			
			ps.setLong( 1, addressId );  
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() )
	        {
	        	address = new Address();
	        	address.setAddressId( new Long ( rs.getLong( "ADDRESS_ID" ) ) );
	        	address.setAddress( rs.getString( "ADDRESS_LINE1" ) );
	        	address.setCity( rs.getString( "CITY" ) );
	        	address.setStateId( new Long( rs.getLong( "LL_STATE_ID" ) ) );
	        	address.setState( rs.getString( "STATE" ) );
	        	address.setZipCode( rs.getString( "ZIP" ) );
	        	address.setCounty( rs.getString( "COUNTY" ) );
	        	address.setPhone( rs.getString( "PHONE1" ) );
	        	address.setFax( rs.getString( "FAX" ) );
	        	address.setEmail( rs.getString( "WEBMAIL" ) );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources(conn, ps, rs);
		}				
		return address;
	}
	
	/**
	 * Reads one person by id, or returns null when there is no row or on error. The login and the
	 * role name are not included.
	 */
	public static Person getPerson( long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	Person person = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_PERSON );			
			ps.setLong( 1, personId );  
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() )
	        {
	        	person = new Person();
	        	person.setPersonId( new Long ( rs.getLong( "PERSON_ID" ) ) );
	        	person.setRoleId( new Long ( rs.getLong( "LL_ROLE_ID" ) ) );
	        	person.setTitle( rs.getString( "TITLE" ) );
	        	person.setFirstName( rs.getString( "FIRSTNAME" ) );
	        	person.setMiddleName( rs.getString( "MIDDLENAME" ) );
	        	person.setLastName( rs.getString( "LASTNAME" ) );
	        	// getLong returns 0 for SQL NULL, so the value is first tested with getString to
	        	// keep a missing address as null instead of 0.
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        		person.setAddressId( new Long( rs.getLong( "ADDRESS_ID" ) ) );
	        	person.setOrganization( rs.getString( "ORGANIZATION" ) );
	        	person.setEmail( rs.getString( "EMAIL" ) );
	        	person.setPhone( rs.getString( "PHONE" ) );
	        	person.setFax( rs.getString( "FAX" ) );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources(conn, ps, rs);
		}				
		return person;
	}

	/**
	 * checks whether facility address and person's address is same.
	 * If it is same, then returns true, else returns false.
	 */
	public static boolean isPersonAddressSameAsFacility(long projectId, long personId)
	{	
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	boolean isSame = false;
	 	
	 	// Both ids start at -1 and stay there when the column is NULL or the row is missing, so a
	 	// person and a project that both lack an address compare as the same and the method
	 	// returns true.
	 	long personAddressId = -1;
	 	long projectAddressId = -1;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_PERSON_ADDRESS_ID );			
			ps.setLong( 1, personId );  
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {	        		        	
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        		personAddressId = rs.getLong( 1 );	        		
	        }
	        
	        // The first result set and statement are closed here because the variables are reused,
	        // and the finally block closes only the last pair.
	        rs.close();
	        ps.close();
	        
	        ps = conn.prepareStatement( SQL_GET_PROJECT_ADDRESS_ID );			
			ps.setLong( 1, projectId );
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {	        		        	
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        		projectAddressId = rs.getLong( 1 );	        		
	        }
	        
	        // Equality of the two ADDRESS_ID values is the whole test; the address contents are
	        // never compared.
	        if( personAddressId == projectAddressId )
	        	isSame = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs);
		}
		
		return isSame;
	}
	
	/**
	 * Returns the person's login with id, username, password and message flag, or null when the
	 * person has no login row or on error.
	 */
	public static User getUser( long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
		
	 	User user = null;
	 	
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_USER );			
			ps.setLong( 1, personId );  
	                
	        rs = ps.executeQuery();	        	        
	        if( rs.next() )
	        {
	        	user = new User();
	        	user.setPersonId( new Long( rs.getLong( 1 ) ) );
	        	user.setUserName( rs.getString( 2 ) );
	        	user.setPassword( rs.getString( 3 ) );
	        	// Only an exact uppercase "Y" turns messages on; any other value turns them off.
	        	user.setShowMessages( new Boolean( rs.getString( 4 ).equals( "Y" ) ) );
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn, ps, rs);
		}
		
		return user;
	}
	
	/**
	 * Builds the project's team list, leaving out the given person and anyone whose status is not
	 * 242. For each member it loads the address with a separate getAddress call, marks it as
	 * shared when its id equals the facility address id, and copies the username and password from
	 * getUser. On an error the rows read so far are returned.
	 */
	public static ArrayList<Person> getTeam( long projectId, long personId )
	{		
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
		
		Person person = null;
				
		ArrayList<Person> list = new ArrayList<Person>();
		long facilityAddressId = -1;
		
		try
		{			
			conn = getConnection();
			
			// The facility address id is fetched once, before the loop, and compared with each
			// member's address id.
			facilityAddressId = SetupDAO.getFacilityAddressId( projectId );
			
			ps = conn.prepareStatement( SQL_GET_PROJECT_TEAM );			
			ps.setLong( 1, projectId );
			ps.setLong( 2, personId);
			ps.setLong( 3, 242 );
	                
	        rs = ps.executeQuery();
	        
	        while( rs.next() )
	        {	        	
	        	person = new Person();
	        	person.setPersonId( new Long( rs.getLong( "PERSON_ID" ) ) );
	        	person.setRoleId( new Long ( rs.getLong( "LL_ROLE_ID" ) ) );
	        	person.setRole( rs.getString( "ROLE" ) );
	        	person.setTitle( rs.getString( "TITLE" ) );
	        	person.setFirstName( rs.getString( "FIRSTNAME" ) );
	        	person.setMiddleName( rs.getString( "MIDDLENAME" ) );
	        	person.setLastName( rs.getString( "LASTNAME" ) );
	        	
	        	// Members without an address keep a null address and are not marked as sharing the
	        	// facility address.
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        	{
	        		long addressId = rs.getLong( "ADDRESS_ID" );
	        		person.setAddressId( new Long( addressId ) );
	        		
	        		Address address = SetupDAO.getAddress( addressId );
	        		
	        		if( facilityAddressId == addressId )
	        			person.setAddressTheSameAsFaciliy( true );
	        		else
	        			person.setAddressTheSameAsFaciliy( false );
	        		
	        		person.setAddress( address );
	        	}
	        	person.setOrganization( rs.getString( "ORGANIZATION" ) );
	        	person.setEmail( rs.getString( "EMAIL" ) );
	        	person.setPhone( rs.getString( "PHONE" ) );
	        	person.setFax( rs.getString( "FAX" ) );
	        	
	        	// Members without a login keep a null username and password.
	        	User user = SetupDAO.getUser( rs.getLong( "PERSON_ID" ) );	        	
	        	if( user != null )
	        	{
	        		person.setUserName( user.getUserName() );
	        		person.setPassword( user.getPassword() );
	        	}
	        	
	        	// The join row id is kept so that a later removal deletes exactly this project
	        	// link.
	        	person.setProjectPersonJoinId( new Long( rs.getLong( "PROJECT_PERSON_J_ID" ) ) );
	        	
	        	list.add( person );
	        }
	        
	        return list;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources(conn, ps, rs);
		}				
		
		return list;
	}
	
	/**
	 * Saves edits to an existing project in one transaction: facility address and project fields,
	 * the primary person, team removals, additions and edits, then any new tasks. The stored
	 * project is read first, before the transaction starts, to decide whether the deferred flag
	 * may stay set. Any exception rolls back every change made by this call.
	 */
	public static void updateSetup( Setup setup, long projectId, long personId )
	{		
		Project oldProject = getProject( projectId );		
		
		Connection conn = null;			
		String updatedBy = "";
		String createdBy = "";
		long facilityAddressId = -1;
		
		try
		{			
			conn = getConnection();
           	
           	conn.setAutoCommit(false);
           	
           	Project project = setup.getProject();
           	
           	// Counts the tasks in the incoming setup; the count feeds the deferred-flag rule and
           	// the progress bar maximum.
           	int taskCount = getTaskCount( setup );
           	
           	Person person = setup.getPerson();
           	
           	if( person != null )
           	{
           		// Both stamps use the primary person's username; without a person they stay empty
           		// strings.
           		updatedBy = person.getUserName();
           		createdBy = person.getUserName();
           	}

			if( project != null )
			{
				// A deferred project stays deferred only while no tasks are sent: stored 'Y' with
				// 0 tasks forces true, stored 'Y' with 5 tasks keeps the flag as the caller set
				// it, and a stored 'N' always keeps the caller's flag.
				if( oldProject.isOmSetupDelay() )
				{
					if( taskCount == 0 ) 
						project.setOmSetupDelay( true );					
				}
				
				// The facility address id comes from the database, and the incoming address is
				// rewritten in place under that id, so the project's link to its address never
				// changes here.
				facilityAddressId = getFacilityAddressId( projectId );				
				
				Address fAddress = project.getAddress();
				fAddress.setAddressId( new Long( facilityAddressId ) );
				
				updateAddress( conn, fAddress, updatedBy );

				project.setProjectId( new Long( projectId ) );
				updateProject( conn, project, updatedBy );
			}
						
			if( person != null )
			{
				// updatePersonInfo relinks, creates or deletes the primary person's address as
				// needed before it updates the person row.
				updatePersonInfo( conn, person, projectId, personId, updatedBy, createdBy );
				
				// A blank password leaves the stored one unchanged, so the form may omit it.
				if( Util.removeNull( person.getPassword() ).length() > 0 )
					updatePassword( conn, person.getPassword(), personId, updatedBy );
			}
			
			// Removals run first, then additions, then edits, all on the same connection and
			// inside the one transaction.
			if( setup.getAssTeam() != null )
			{
				AssTeam assTeam = setup.getAssTeam();
				if( assTeam.getProjectPersonJoinIdRemoveList() != null )
				{
					for( int i = 0; i < assTeam.getProjectPersonJoinIdRemoveList().length; i++ )
					{
						// if the person is also related with other project
						if( isPersonRelatedWithOtherProject( projectId, assTeam.getProjectPersonJoinIdRemoveList()[ i ] ) )
						{
							// The person still belongs to another project, so only this project's
							// link is dropped and the person row stays as it is.
							deleteProjectPersonJoin( conn, assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
						}
						else
						{
							// The person id must be read before the join row is deleted, because
							// the lookup goes through that row; the person is then given status
							// 243.
							long delPersonId = getPersonId( assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
							
							deleteProjectPersonJoin( conn, assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
							
							updatePersonStatusToDeleted( conn, delPersonId );
						}
						
					}
				}
				
				// for adding
				if( assTeam.getAddPersonList() != null )
				{
					Person[] persons = assTeam.getAddPersonList();
		           
					for( int i = 0; i < persons.length; i++ )
					{
						Person assPerson = persons[ i ];
						
						// An entry that already carries a join id is treated as an existing
						// person: the person id comes from the object, a new join to this project
						// is added, and the person's details and address are updated.
						if( assPerson.getProjectPersonJoinId() != null )						
						{							
							long assPersonId = assPerson.getPersonId();
							
							// insert a project person join
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
							updatePersonInfo( conn, assPerson, projectId, assPersonId, updatedBy, createdBy );
							
							// As for the primary person, a blank password keeps the stored one.
							if( Util.removeNull( assPerson.getPassword() ).length() > 0 )
								SetupDAO.updatePassword( conn, assPerson.getPassword(), assPersonId, updatedBy );
						}
						else
						{
							
							long assPersonAddressId = -1;
							long assPersonId = -1;
							long assUserAuthId = -1;
							
							// An entry without a join id is a new person and goes through the same
							// insert steps as a team member in insertSetup.
							if( assPerson.isAddressTheSameAsFaciliy() )
								assPersonAddressId = facilityAddressId;
							else
							{
								Address assAddress = assPerson.getAddress();
								
								if( assAddress != null )				
									assPersonAddressId = SetupDAO.insertAddress( conn, assAddress, createdBy );
							}
							
							
							if( assPersonAddressId > -1 )
								assPerson.setAddressId( new Long( assPersonAddressId ) );
									
							assPersonId = SetupDAO.insertPerson( conn, assPerson, createdBy );
							
							if( assPersonId > -1 )
								assPerson.setPersonId( new Long( assPersonId ) );
							
							if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
								assUserAuthId = SetupDAO.insertUserAuthentication( conn, assPerson, createdBy );
							
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
						}
						
					}
				}
				
				// for editing
				if( assTeam.getEditPersonList() != null )
				{
					Person[] persons = assTeam.getEditPersonList();
		           
					for( int i = 0; i < persons.length; i++ )
					{
						Person assPerson = persons[ i ];
						
						if( assPerson.getProjectPersonJoinId() != null )						
						{
							// For edits the person id is resolved from the join id, not taken from
							// the object.
							long assPersonId = getPersonId( assPerson.getProjectPersonJoinId() );
							
							updatePersonInfo( conn, assPerson, projectId, assPersonId, updatedBy, createdBy );
							
							// a member made a user here has no login yet, so one is created
							if( Util.removeNull( assPerson.getPassword() ).length() > 0 && isCupssUser( assPersonId ) )
								updatePassword( conn, assPerson.getPassword(), assPersonId, updatedBy );
							else if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
							{
								// The id must be set on the object first, because
								// insertUserAuthentication binds getPersonId(); for example, a
								// member with username and password but no login gets a new login
								// row, while a member with a login and a blank password is left
								// unchanged.
								assPerson.setPersonId( new Long( assPersonId ) );
								insertUserAuthentication( conn, assPerson, createdBy );
							}
						}						
					}
				}												
			}
			
			// New tasks are inserted only when the project is not deferred, and all of them are
			// assigned to the primary person id passed in.
			if( project != null && ! project.isOmSetupDelay() )
			{
				Navigation.setProgressBarMaxValue( taskCount );
				
				OMTaskDetails[] dTasks = setup.getDailyTasks();			
				SetupDAO.insertTasks( conn, dTasks, projectId, personId, createdBy );
			
				OMTaskDetails[] wTasks = setup.getWeeklyTasks();
				SetupDAO.insertTasks( conn, wTasks, projectId, personId, createdBy );
			
				OMTaskDetails[] mTasks = setup.getMonthlyTasks();
				SetupDAO.insertTasks( conn, mTasks, projectId, personId, createdBy );
			
				OMTaskDetails[] aTasks = setup.getAnnuallyTasks();
				SetupDAO.insertTasks( conn, aTasks, projectId, personId, createdBy );
			}
			
			// Nothing above is visible to other readers until this commit.
			conn.commit();
		}
		catch(Exception e)
		{
			try
			{
				conn.rollback();
			}
			catch( Exception e1 ){}
			
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn );
		}		
	}	
	
	/**
	 * Brings a person's address link in line with the incoming Person and then updates the person
	 * row, all on the caller's connection. When the person switches to the facility address, the
	 * old address row is deleted if no person or project still references it. When a person's own
	 * address is edited, a shared address is replaced with a new row rather than overwritten. Any
	 * failure is printed and rethrown wrapped in Exception, so the caller rolls back.
	 */
	private static void updatePersonInfo( Connection conn, Person person, long projectId, long personId, String updatedBy, String createdBy ) throws Exception
	{		
		long facilityAddressId = -1;
		long personAddressId = -1; 
		
		try
		{			
			facilityAddressId = getFacilityAddressId( projectId );
						
			if( person.isAddressTheSameAsFaciliy() )
			{
				// The person currently has a separate address, which is replaced by the facility
				// one below.
				if( ! isPersonAddressSameAsFacility( projectId, personId ) )
				{
					// The old id is read before relinking so that its row can be checked and
					// possibly deleted afterwards.
					personAddressId = getPersonAddressId( personId );
					
					updatePersonAddressId( conn, personId, facilityAddressId, updatedBy );
					
					// The row is deleted only when neither any person nor any project points to
					// it.
					if( ! isAddressRelatedWithAnotherPerson( personAddressId ) && ! isAddressRelatedWithAnotherProject( personAddressId ) )
						deleteAddress( conn, personAddressId );
					
					personAddressId = facilityAddressId;
				}
				else
				{
					// The person is already on the facility address, so the link is simply written
					// again.
					personAddressId = facilityAddressId;
					updatePersonAddressId( conn, personId, personAddressId, updatedBy );
				}
			}
			else
			{			
				personAddressId = getPersonAddressId( personId );
			
				// A value above 0 means the person currently has an address row;
				// getPersonAddressId returns -1 for none.
				if( personAddressId > 0 )
				{				
					Address pAddress = person.getAddress();
					
					if( pAddress != null )
					{
						// a utility's own address is not rewritten with the person's: the person gets a row of their own
						if( isPersonAddressSameAsFacility( projectId, personId ) || isAddressRelatedWithAnotherProject( personAddressId ) )
						{
							personAddressId = insertAddress( conn, pAddress, createdBy );						
						}
						else
						{
							// The person's own address is rewritten in place under its existing
							// id.
							pAddress.setAddressId( new Long( personAddressId ) );
							updateAddress( conn, pAddress, updatedBy );
						}
					}
					else
					{
						// Passing -1 makes updatePersonAddressId bind NULL, unlinking the person
						// from the address.
						updatePersonAddressId( conn, personId, -1, updatedBy );
						
						if( ! isAddressRelatedWithAnotherPerson( personAddressId ) && ! isAddressRelatedWithAnotherProject( personAddressId ) )
							deleteAddress( conn, personAddressId );
						
						// -1 means the address-id assignment below is skipped.
						personAddressId = -1;						
					}
				}	
				else
				{
					// The person had no address, so one is inserted only when the incoming Person
					// carries one.
					Address pAddress = person.getAddress();
					
					if( pAddress != null )
						personAddressId = insertAddress( conn, pAddress, createdBy );
				}
			}
							
			// When the result is -1, the address id already on the object is written unchanged by
			// updatePerson.
			if( personAddressId > -1 )
				person.setAddressId( new Long( personAddressId ) );
			
			// The person update also resets status to 242 through the literal in
			// SQL_UPDATE_PERSON.
			updatePerson( conn, person, personId, updatedBy );		
		}
		catch(SQLException se)
		{
			se.printStackTrace();
			throw new Exception( se );
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new Exception( e );
		}		
	}
	
	/**
	 * Overwrites every column of one address row on the caller's connection, so a null field
	 * clears the stored value. The address id must be set, since it is unboxed for the WHERE
	 * parameter. Nothing is committed here.
	 */
	public static void updateAddress( Connection conn, Address address, String updatedBy ) throws SQLException 
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		
		try
		{			
		    pstmt = conn.prepareStatement( SQL_UPDATE_ADDRESS );
		     
		    if( address.getAddress() != null ) 
		    	pstmt.setString(1, address.getAddress() );
		    else
		    	pstmt.setNull(1, Types.VARCHAR);
		     
		    if( address.getCity() != null ) 
		    	pstmt.setString(2, address.getCity() );
		    else
		    	pstmt.setNull(2, Types.VARCHAR);
		     
		    if( address.getStateId() != null ) 
		    	pstmt.setLong(3, address.getStateId().longValue() ); 
		    else
		    	pstmt.setNull(3, Types.INTEGER);
		     
		    if( address.getZipCode() !=null ) 
		    	pstmt.setString(4, address.getZipCode() );
		    else
		    	pstmt.setNull(4, Types.VARCHAR);
		     
		    if( address.getCounty() != null ) 
		    	pstmt.setString(5, address.getCounty() );
		    else
		    	pstmt.setNull(5, Types.VARCHAR);
		     
		    if( address.getPhone() != null ) 
		    	pstmt.setString(6, address.getPhone() );
		    else
		    	pstmt.setNull(6, Types.VARCHAR);
		     
		    if( address.getFax() != null ) 
		    	pstmt.setString(7, address.getFax() );
		    else
		    	pstmt.setNull(7, Types.VARCHAR);
		     
		    if( address.getEmail() != null ) 
		    	pstmt.setString(8, address.getEmail() );
		    else
		    	pstmt.setNull(8, Types.VARCHAR);
		     
		    pstmt.setString(9, updatedBy );
		     
		    // The id is bound last to match the WHERE placeholder; a missing row makes this a
		    // no-op, and the update count is not checked.
		    pstmt.setLong(10, address.getAddressId() );

		    pstmt.executeUpdate();		     		     
		} 
		finally
		{		   
		   closeResources( pstmt, rs );
		}
		
		return;
	}
	
	/**
	 * Returns the project's ADDRESS_ID, or -1 when the project is missing, has no address, or the
	 * query fails.
	 */
	public static long getFacilityAddressId( long projectId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;		
	 	
	 	long projectAddressId = -1;
		
		try
		{			
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_GET_PROJECT_ADDRESS_ID );			
			ps.setLong( 1, projectId );
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {	        		        	
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        		projectAddressId = rs.getLong( 1 );	        		
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return projectAddressId;
	}
	
	/**
	 * Updates the project's fields on the caller's connection, keyed by project id, which must be
	 * set. The facility type decides whether the connection count and PWSID or the flow and NPDES
	 * number fill parameters 4 and 5. The address link is not touched.
	 */
	private static void updateProject( Connection conn, Project project, String updatedBy ) throws SQLException 
	{		
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		
		try
		{			
		    pstmt = conn.prepareStatement( SQL_UPDATE_PROJECT );
		     
		    pstmt.setString(1, project.getProjectName());
		     
		    pstmt.setString(2, project.getFacilityName());

		    pstmt.setLong(3, project.getFacilityTypeId().longValue());
		    
		    if( project.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER )
		    {
		    	// The connection count is unboxed and bound as an int, so it must be present for a
		    	// drinking-water project.
		    	pstmt.setInt(4, project.getNumberOfConnection().intValue());
		    	pstmt.setString(5, project.getPwsid());
		    }
		    else if( project.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_WASTE_WATER )
		    {
		    	// The flow is unboxed into a double and bound to the same column that holds
		    	// connections for the other type.
		    	pstmt.setDouble(4, project.getFlow());
		    	pstmt.setString(5, project.getNpdesNum());
		    }
		    
		    if( project.isOmSetupDelay() )
		    	pstmt.setString(6, "Y");
		    else
		    	pstmt.setString(6, "N");
		    
		    pstmt.setInt( 7, project.getNumOfCustomers() );
		    
		    pstmt.setDouble( 8, project.getAvgCustomerBill()  );
			
			if( project.getCwnsid() != null )
				pstmt.setString( 9, project.getCwnsid() );
			else
				pstmt.setNull( 9, Types.VARCHAR);
		     
		    pstmt.setString(10, updatedBy );

		    pstmt.setLong(11, project.getProjectId().longValue());

		    pstmt.executeUpdate();		     		     
		} 
		finally
		{		   
		   closeResources( pstmt, rs );
		}
		
		return;
	}
	
	/**
	 * Returns the person's ADDRESS_ID, or -1 when the person is missing, has no address, or the
	 * query fails; updatePersonInfo relies on -1 for "no address".
	 */
	public static long getPersonAddressId( long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;		
	 	
	 	long personAddressId = -1;
		
		try
		{			
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_GET_PERSON_ADDRESS_ID );			
			ps.setLong( 1, personId );
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() )
	        {	        		        	
	        	if( rs.getString( "ADDRESS_ID" ) != null )
	        		personAddressId = rs.getLong( 1 );	        		
	        }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return personAddressId;
	}
	
	/**
	 * Removes one address row on the caller's connection; callers decide beforehand, using the
	 * reference checks, whether deletion is allowed.
	 */
	private static void deleteAddress( Connection conn, long addressId ) throws SQLException
	{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {			
            pstmt = conn.prepareStatement( SQL_DELETE_ADDRESS );
			
            pstmt.setLong( 1, addressId );
            
            pstmt.executeUpdate();
            
        } 
        finally
        {
            closeResources( pstmt, rs );
        }
        
        return;
	}
	
	/**
	 * Points a person at an address, or at none, on the caller's connection.
	 */
	private static void updatePersonAddressId( Connection conn, long personId, long addressId, String updatedBy ) throws SQLException
	{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {			
            pstmt = conn.prepareStatement( SQL_UPDATE_PERSON_ADDRESS_ID );
			
            // Any id of 0 or below becomes SQL NULL; for example updatePersonInfo passes -1 to
            // unlink a person.
            if( addressId > 0 )
            	pstmt.setLong( 1, addressId );
            else
            	pstmt.setNull( 1, Types.INTEGER );
            pstmt.setString( 2, updatedBy );			
            pstmt.setLong( 3, personId );
            
            pstmt.executeUpdate();	            
        } 
        finally
        {
            closeResources( pstmt, rs );
        }
        
        return;
	}
	
	/**
	 * Rewrites every person column from the object, keyed by the personId argument rather than the
	 * object's own id. Null optional fields clear the stored value. The role id must be present.
	 */
	private static void updatePerson( Connection conn, Person person, long personId, String updatedBy ) throws SQLException
	{		
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		
		try
		{			
		    pstmt = conn.prepareStatement( SQL_UPDATE_PERSON );
		     
		    pstmt.setLong(1, person.getRoleId().longValue());
		    
		    if( person.getTitle() != null ) 
		    	pstmt.setString(2, person.getTitle() );
		    else
		    	pstmt.setNull(2, Types.VARCHAR);
		     
		    pstmt.setString(3, person.getFirstName());
		     
		    if( person.getMiddleName() != null ) 
		    	pstmt.setString(4, person.getMiddleName() );
		    else
		    	pstmt.setNull(4, Types.VARCHAR);

		    pstmt.setString(5, person.getLastName());
		     
		    if( person.getAddressId() != null ) 
		    	pstmt.setLong(6, person.getAddressId().longValue() );
		    else
		    	pstmt.setNull(6, Types.INTEGER);
		     
		    if( person.getOrganization() != null ) 
		    	pstmt.setString(7, person.getOrganization() );
		    else
		    	pstmt.setNull(7, Types.VARCHAR);
		     
		    if( person.getEmail() != null ) 
		    	pstmt.setString(8, person.getEmail() );
		    else
		    	pstmt.setNull(8, Types.VARCHAR);
		     
		    if( person.getPhone() != null ) 
		    	pstmt.setString(9, person.getPhone() );
		    else
		    	pstmt.setNull(9, Types.VARCHAR);
		     
		    if( person.getFax() != null ) 
		    	pstmt.setString(10, person.getFax() );
		    else
		    	pstmt.setNull(10, Types.VARCHAR);			
		     
		    pstmt.setString(11, updatedBy );
		    
		    pstmt.setLong(12, personId );

		    pstmt.executeUpdate();		    		     		     
		} 
		finally
		{		   
		   closeResources( pstmt, rs );
		}
		return;
	}
	
	/**
	 * Replaces the stored password for every login row of the person; when the person has no
	 * login, no row changes and no error is raised, because the update count is not checked.
	 */
	private static void updatePassword( Connection conn, String password, long personId, String updatedBy ) throws SQLException
	{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {			
            pstmt = conn.prepareStatement( SQL_UPDATE_PASSWORD );
			
            pstmt.setString( 1, password );
            pstmt.setString( 2, updatedBy );
            pstmt.setLong( 3, personId );
            
            pstmt.executeUpdate();	            
        }
        finally
        {
            closeResources( pstmt, rs );
        }
        
        return;
	}	
	
	/**
	 * Returns persons joined to other projects but not to this one, leaving out the given person.
	 * Each is returned with only id, first name, last name and one join id, the highest of theirs.
	 * The four parameters are project id twice, person id and status 242, in the order of the
	 * placeholders.
	 */
	public static Person[] getCupssUser( long projectId, long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;		
	 	Person person = null;
			
		ArrayList<Person> list = new ArrayList<Person>();
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_GET_CUPSS_USER );			
			ps.setLong( 1, projectId );						
			ps.setLong( 2, projectId );
			ps.setLong( 3, personId );
			ps.setLong( 4, 242 );
	                
	        rs = ps.executeQuery();        
	        
	        while( rs.next() )
	        {	        	
	        	person = new Person();
	        	person.setPersonId( new Long( rs.getLong( "PERSON_ID" ) ) );	        		        	
	        	person.setFirstName( rs.getString( "FIRSTNAME" ) );	        	
	        	person.setLastName( rs.getString( "LASTNAME" ) );

	        	person.setProjectPersonJoinId( new Long( rs.getLong( "PROJECT_PERSON_J_ID" ) ) );
	        	
	        	list.add( person );	        	  
	        }	                        
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return (Person[]) list.toArray( new Person[0] );
	}
	
	/**
	 * checks whether the Person is related with the Current Project. If it is already
	 * related, returns true; else returns false
	 */
	public static boolean isPersonRelatedWithCurrentProject( long projectId, long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	boolean isRelated = false;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PERSON_PROJECT_JOIN );			
			ps.setLong( 1, projectId );
			ps.setLong( 2, personId );
	                
	        rs = ps.executeQuery();
	        
	        // The count is read through its COUNT alias; above zero means at least one join
	        // already exists.
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isRelated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isRelated;
	}
	
	/**
	 * Deletes one join row by its own id on the caller's connection; an unknown id changes
	 * nothing.
	 */
	private static void deleteProjectPersonJoin( Connection conn, long projectPersonJoinId ) throws SQLException
	{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {
            pstmt = conn.prepareStatement( SQL_DELETE_PROJECT_PERSON_JOIN );
			
            pstmt.setLong( 1, projectPersonJoinId );
            
            pstmt.executeUpdate();
        } 
        finally
        {
            closeResources( pstmt, rs );
        }
        
        return;
	}
	
	/**
	 * Sets the person's status to 243 while keeping the row, so the person drops out of every
	 * query that filters on 242.
	 */
	private static void updatePersonStatusToDeleted( Connection conn, long personId ) throws SQLException
	{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {
            pstmt = conn.prepareStatement( SQL_UPDATE_PERSON_STATUS_DELETED );
			
            pstmt.setLong( 1, 243 );
            pstmt.setLong( 2, personId );
         
            pstmt.executeUpdate();
        } 
        finally
        {
            closeResources( pstmt, rs );
        }
        
        return;
	}
	
	/**
	 * checks whether the username is duplicated.
	 * If it is duplicated, then returns true, else returns false.
	 * It is case insensitive.
	 */
	public static boolean isUserNameDuplicated( String userName )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	boolean isDuplicated = false;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_CHECK_PERSON_USER_NAME );
			// The argument is trimmed and upper-cased before binding, so " jsmith " becomes
			// "JSMITH" and matches a stored "jsmith" or "JSmith"; the stored names are upper-cased
			// but not trimmed.
			ps.setString( 1, userName.trim().toUpperCase() );			
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isDuplicated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isDuplicated;
	}
	
	/**
	 * Saves each task of one list on the caller's connection through OMDAO.addTask, after stamping
	 * it with the project, the assigned staff person, a deferred percentage of 0, a CIP flag of
	 * false and the creator. A null array is skipped. Any failure is printed and rethrown wrapped,
	 * so the caller's transaction rolls back.
	 */
	private static void insertTasks( Connection conn, OMTaskDetails[] tasks, long projectId, long personId, String createdBy ) throws Exception
	{		
		try
		{					
			if( tasks != null )
			{					
				for( int i = 0; i < tasks.length; i++ )
				{
					// The bar moves before each insert, once per task, matching the maximum the
					// caller set from getTaskCount.
					Navigation.increaseProgressBarValue();
					
					OMTaskDetails task = tasks[ i ];
					task.setProjectId( new Long( projectId ) );
					task.setStaffPersonId( new Long( personId ) );
					task.setPercDeferred( new Double( 0 ) );
					task.setCIP( false );
					task.setCreatedBy( createdBy );
					
					OMDAO.addTask( conn, task );
				}
			}
		}		
		catch(Exception e)
		{
			e.printStackTrace();
			throw new Exception( e );
		}
	}
	
	/**
	 * Adds up the lengths of the four task lists, counting a null list, or a null setup, as 0; for
	 * example 3 daily, no weekly, 2 monthly and 1 annual give 6.
	 */
	private static int getTaskCount( Setup setup )
	{
		int taskCount = 0;
		
		if( setup != null )
		{
			OMTaskDetails[] dTasks = setup.getDailyTasks();			
			OMTaskDetails[] wTasks = setup.getWeeklyTasks();			
			OMTaskDetails[] mTasks = setup.getMonthlyTasks();						
			OMTaskDetails[] aTasks = setup.getAnnuallyTasks();
			
			if( dTasks != null )
        		taskCount += dTasks.length;
        	
        	if( wTasks != null )
        		taskCount += wTasks.length;
        	
        	if( mTasks != null )
        		taskCount += mTasks.length;
        	
        	if( aTasks != null )
        		taskCount += aTasks.length;
		}	
		
		return taskCount;
	}
	
	/**
	 * Flips the person's message-popup flag and stamps the updater in one statement. There is no
	 * commit call here and no read of the old value.
	 */
	public static void toggleUserPopupMessages( long personId, String updatedBy )
	{
		Connection conn = null;
		PreparedStatement ps = null;
		
		try
		{			
			conn = getConnection();
			
			ps = conn.prepareStatement( SQL_TOGGLE_USER_POPUP_MESSAGES );
			ps.setString( 1, updatedBy );
			ps.setLong( 2, personId );
	                
	        ps.executeUpdate();	                            
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps );
		}
		
		return;
	}
	
	/**
	 * Returns true when the person has at least one login row, and false when there is none or the
	 * query fails.
	 */
	public static boolean isCupssUser( long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	boolean isCupssUser = false;
		
		try
		{			
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PERSON_USER_AUTH );			
			ps.setLong( 1, personId );
	                
	        rs = ps.executeQuery();	        
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isCupssUser = true;						
		}
		catch(Exception e)
		{
			e.printStackTrace();			
			Navigation.showErrorPage( e );
		}
		finally 
		{
			closeResources( conn, ps, rs );
		}				
		return isCupssUser;
	}
	
	/**
	 * Adds a new project for an existing person, whose id and creator name are passed in, in one
	 * transaction. The new facility address, project, join, tasks and any team additions are
	 * inserted. No primary person or login is created. It returns a Setup holding the new project
	 * id and name, or an empty one after a rollback.
	 */
	public static Setup insertUtility( Setup setup, long personId, String createdBy )
	{
		Connection conn = null;
		long facilityAddressId = -1;
		long projectId = -1;
		long personAddressId = -1;
		long userAuthId = -1;
		Setup mySetup = new Setup();
		
		try
		{			
			Navigation.showProgressBar();
			
			conn = getConnection();			 
			conn.setAutoCommit(false);
			
			int taskCount = getTaskCount( setup );
			
			Project project = setup.getProject();
			
			// As in insertSetup, a setup with no tasks is stored as deferred and its task inserts
			// are skipped.
			if( taskCount == 0 )
				project.setOmSetupDelay( true );
						
			Address fAddress = project.getAddress();
			
			facilityAddressId = SetupDAO.insertAddress( conn, fAddress, createdBy );
			
			if( facilityAddressId > -1 )
				project.setAddressId( new Long( facilityAddressId ) );
			
			projectId = SetupDAO.insertProject( conn, project, createdBy );
			
			// The existing person is joined to the new project straight after the project is
			// inserted.
			SetupDAO.insertProjectPersonJoin( conn, projectId, personId, createdBy );
			
			if( ! project.isOmSetupDelay() )
			{
				Navigation.setProgressBarMaxValue( taskCount );
				
				OMTaskDetails[] dTasks = setup.getDailyTasks();			
				SetupDAO.insertTasks( conn, dTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] wTasks = setup.getWeeklyTasks();
				SetupDAO.insertTasks( conn, wTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] mTasks = setup.getMonthlyTasks();
				SetupDAO.insertTasks( conn, mTasks, projectId, personId, createdBy );
				
				OMTaskDetails[] aTasks = setup.getAnnuallyTasks();
				SetupDAO.insertTasks( conn, aTasks, projectId, personId, createdBy );
			}
						
			if( setup.getAssTeam() != null )
			{
				AssTeam assTeam = setup.getAssTeam();
				
				if( assTeam.getAddPersonList() != null )
				{
					// for adding
					Person[] persons = assTeam.getAddPersonList();
		           
					for( int i = 0; i < persons.length; i++ )
					{
						Person assPerson = persons[ i ];
						
						// An entry carrying a join id is an existing person: the id is resolved
						// through that join and only a new join to this project is added, and the
						// person's details stay as stored.
						if( assPerson.getProjectPersonJoinId() != null )
						{							
							long assPersonId = getPersonId( assPerson.getProjectPersonJoinId() );
							
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
						}
						else
						{					
							long assPersonAddressId = -1;
							long assPersonId = -1;
							long assUserAuthId = -1;
							
							// New team members share the facility address or get their own address
							// row, exactly as in insertSetup.
							if( assPerson.isAddressTheSameAsFaciliy() )
								assPersonAddressId = facilityAddressId;
							else
							{
								Address assAddress = assPerson.getAddress();
								
								if( assAddress != null )				
									assPersonAddressId = SetupDAO.insertAddress( conn, assAddress, createdBy );
							}
							
							if( assPersonAddressId > -1 )
								assPerson.setAddressId( new Long( assPersonAddressId ) );
									
							assPersonId = SetupDAO.insertPerson( conn, assPerson, createdBy );
							
							if( assPersonId > -1 )
								assPerson.setPersonId( new Long( assPersonId ) );
							
							// Add user authentication info
							if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
							{
								assUserAuthId = SetupDAO.insertUserAuthentication( conn, assPerson, createdBy );
							}
							
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
						}
					}				
				}
			}					
			
			// Commit follows all inserts, and the result is built only on success.
			conn.commit();
			
			Project myProject = new Project();
			myProject.setProjectId( projectId );
			myProject.setProjectName( project.getProjectName() );
			
			mySetup.setProject(myProject);
			
			Navigation.hideProgressBar();
			
		}
		catch(Exception e)
		{			
			try
			{
				conn.rollback();
			}
			catch( Exception e1 ){}
			
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn );
		}

		return mySetup;	
	}
	
	/**
	 * Returns the person linked by a join row, or -1 when the join id is unknown or the query
	 * fails.
	 */
	public static long getPersonId( long projectPersonJoinId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	long personId = -1;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_GET_PERSON_ID_BY_PROJECT_PERSON_JOIN_ID );			
			ps.setLong( 1, projectPersonJoinId );
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() )
	        	personId = rs.getLong( "PERSON_ID" );
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return personId;
		
	}
	
	/**
	 * Applies team changes alone to an existing project in one transaction: removals, then
	 * additions, then edits, with the given name used as both creator and updater. It touches
	 * neither project fields nor tasks. Any exception rolls back the whole batch.
	 */
	public static void updateTeamInfo( Setup setup, long projectId, String updatedBy )
	{		
		Connection conn = null;			
		String createdBy = updatedBy;
		long facilityAddressId = -1;
		
		try
		{			
			conn = getConnection();
           	
           	conn.setAutoCommit( false );
			
			if( setup.getAssTeam() != null )
			{
				AssTeam assTeam = setup.getAssTeam();
				if( assTeam.getProjectPersonJoinIdRemoveList() != null )
				{
					for( int i = 0; i < assTeam.getProjectPersonJoinIdRemoveList().length; i++ )
					{
						// if the person is also related with other project
						if( isPersonRelatedWithOtherProject( projectId, assTeam.getProjectPersonJoinIdRemoveList()[ i ] ) )
						{
							deleteProjectPersonJoin( conn, assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
						}
						else
						{
							// The person id is read through the join row before that row is
							// deleted.
							long delPersonId = getPersonId( assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
							
							deleteProjectPersonJoin( conn, assTeam.getProjectPersonJoinIdRemoveList()[ i ] );
							
							updatePersonStatusToDeleted( conn, delPersonId );
						}						
					}
				}
				
				// for adding
				if( assTeam.getAddPersonList() != null )
				{
					Person[] persons = assTeam.getAddPersonList();
		           
					for( int i = 0; i < persons.length; i++ )
					{
						Person assPerson = persons[ i ];
						
						if( assPerson.getProjectPersonJoinId() != null )						
						{							
							// Existing persons take their id from the object, get a join to this
							// project, and have their details and address updated.
							long assPersonId = assPerson.getPersonId();
							
							// insert a project person join
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
							updatePersonInfo( conn, assPerson, projectId, assPersonId, updatedBy, createdBy );
							
							if( Util.removeNull( assPerson.getPassword() ).length() > 0 )
								SetupDAO.updatePassword( conn, assPerson.getPassword(), assPersonId, updatedBy );
						}
						else
						{
							
							long assPersonAddressId = -1;
							long assPersonId = -1;
							long assUserAuthId = -1;
							
							if( assPerson.isAddressTheSameAsFaciliy() )
							{
								// The facility address id is fetched only when a new member
								// actually uses it, since this method never loads the project.
								facilityAddressId = getFacilityAddressId( projectId );
								assPersonAddressId = facilityAddressId;
							}
							else
							{
								Address assAddress = assPerson.getAddress();
								
								if( assAddress != null )				
									assPersonAddressId = SetupDAO.insertAddress( conn, assAddress, createdBy );
							}
							
							
							if( assPersonAddressId > -1 )
								assPerson.setAddressId( new Long( assPersonAddressId ) );
									
							assPersonId = SetupDAO.insertPerson( conn, assPerson, createdBy );
							
							if( assPersonId > -1 )
								assPerson.setPersonId( new Long( assPersonId ) );
							
							// New members get a login only when both username and password are
							// non-empty.
							if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
								assUserAuthId = SetupDAO.insertUserAuthentication( conn, assPerson, createdBy );
							
							insertProjectPersonJoin( conn, projectId, assPersonId, createdBy );
						}						
					}
				}
				
				// for editing
				if( assTeam.getEditPersonList() != null )
				{
					Person[] persons = assTeam.getEditPersonList();
		           
					for( int i = 0; i < persons.length; i++ )
					{
						Person assPerson = persons[ i ];
						
						if( assPerson.getProjectPersonJoinId() != null )						
						{
							// For edits the person id is resolved from the join id.
							long assPersonId = getPersonId( assPerson.getProjectPersonJoinId() );
							
							updatePersonInfo( conn, assPerson, projectId, assPersonId, updatedBy, createdBy );
							
							// a member made a user here has no login yet, so one is created
							if( Util.removeNull( assPerson.getPassword() ).length() > 0 && isCupssUser( assPersonId ) )
								updatePassword( conn, assPerson.getPassword(), assPersonId, updatedBy );
							else if( Util.removeNull( assPerson.getUserName() ).length() > 0 && Util.removeNull( assPerson.getPassword() ).length() > 0 )
							{
								// The resolved id is set on the object first, because the login
								// insert binds getPersonId().
								assPerson.setPersonId( new Long( assPersonId ) );
								insertUserAuthentication( conn, assPerson, createdBy );
							}
						}						
					}
				}												
			}
						
			conn.commit();
		}
		catch(Exception e)
		{
			try
			{
				conn.rollback();
			}
			catch( Exception e1 ){}
			
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally {
			closeResources( conn );
		}		
	}	
	
	/**
	 * Returns true when at least one person row points to the address, counting every person; it
	 * returns false when none does or the query fails.
	 */
	private static boolean isAddressRelatedWithAnotherPerson( long addressId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	boolean isRelated = false;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PERSON_ADDRESS_ID );			
			ps.setLong( 1, addressId );
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isRelated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isRelated;
	}
	
	/**
	 * Returns true when at least one project row points to the address, and false otherwise or on
	 * error.
	 */
	private static boolean isAddressRelatedWithAnotherProject( long addressId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	boolean isRelated = false;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PROJECT_ADDRESS_ID );			
			ps.setLong( 1, addressId );
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isRelated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isRelated;
	}
	
	/**
	 * 
	 * @param projectId : project id the person is being removed from
	 * @param projectPersonJoinId : project person join id to delete
	 * @return : TRUE if the join action between the person and other project exists.<br>
	 * FALSE if there is no join action between the person and other project.
	 */
	public static boolean isPersonRelatedWithOtherProject( long projectId, long projectPersonJoinId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	boolean isRelated = false;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PERSON_PROJECT_JOIN_OTHER_PROJECT );			
			ps.setLong( 1, projectId );
			ps.setLong( 2, projectPersonJoinId );
	                
	        rs = ps.executeQuery();
	        
	        // A positive count means the person has a join to some project other than projectId,
	        // so removing this join leaves them attached elsewhere.
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isRelated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isRelated;
	}
	
	/**
	 * Returns true when the person already has a join to the project; it uses the same count query
	 * as isPersonRelatedWithCurrentProject.
	 */
	public static boolean isProjectPersonJoinDuplicated( long projectId, long personId )
	{
		Connection conn = null;
		PreparedStatement ps = null;
	 	ResultSet rs = null;
	 	
	 	boolean isRelated = false;
		
		try
		{		
			conn = getConnection();
						
			ps = conn.prepareStatement( SQL_CHECK_PERSON_PROJECT_JOIN_DUPLICATED );			
			ps.setLong( 1, projectId );
			ps.setLong( 2, personId );
	                
	        rs = ps.executeQuery();
	        
	        if( rs.next() && rs.getInt( "COUNT" ) > 0 )
	        	isRelated = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}
		finally
		{
			closeResources( conn, ps, rs );
		}
		
		return isRelated;
	}
	
	/**
	 * Adds a new role value to the lookup table and returns its id, or -1 on error. It finds the
	 * table definition id for "ROLE" and passes the role name twice, the role-other constant and
	 * the creator to LookupDAO.insertLookupValue on this method's connection. No commit or
	 * auto-commit change is made here.
	 */
	public static long insertOtherRole( String roleName, String createdBy )
	{
		Connection conn = null;
		long roleID = -1;
		
		try {
			
			conn = getConnection();
			
			long roleTableDefID = LookupDAO.getTableDefIDByTableName( "ROLE" );
			
			roleID = LookupDAO.insertLookupValue( conn, roleTableDefID, roleName, roleName, CUPSSConstants.LL_ID_ROLE_OTHER, createdBy );
			
		} 
		catch (Exception e) 
		{			
			e.printStackTrace();
			Navigation.showErrorPage( e );
		}finally {
			closeResources( conn );
		}		
		return roleID;
	}
}
