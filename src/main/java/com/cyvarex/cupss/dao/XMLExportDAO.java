/*
 * Streams database rows into a caller-supplied StAX XMLStreamWriter as nested XML elements; these
 * methods write elements only, never the document start or end, and never close the writer.
 * Persons, suppliers and manufacturers each use their own connection. generateProjectsXML opens
 * one connection and hands it to private helpers that write assets (each with its average O&M cost
 * and associated assets), then O&M tasks per requested year, then finances per requested year.
 * Helpers only close their own statements and let exceptions rise to the public method, which
 * prints the error, shows the error page and closes the connection.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.xml.stream.XMLStreamWriter;

/**
 * Holds only static methods; getConnection and closeResources come from BaseDAO. Every query
 * result is read by column position, so reordering a select list means renumbering the matching
 * getXxx calls.
 */
public class XMLExportDAO extends BaseDAO {		
	
	/**
	 * The left join keeps persons without an address, whose address columns then come back NULL;
	 * the lookup subselects turn lookup ids into their codes for role and state.
	 */
	private static final String SQL_SELECT_PERSONS_XML = "select p.person_id as id,  \t    ( select ll_code \t        from table_lookup \t\t\twhere ll_id = p.ll_role_id ) as role, \t    p.title, p.firstname, p.middlename, p.lastname, p.organization, \t \tp.phone, p.email, p.fax, \t \ta.address_id, a.address_line1 as street, a.city, \t \t( select ll_code \t    \tfrom table_lookup \t\t   where ll_id = a.ll_state_id ) as state, \t \ta.zip, a.phone1, a.phone2, a.fax, a.webmail   from person p left join address a on ( p.address_id = a.address_id\t)  order by p.person_id ";
	/**
	 * Same shape as the person query from the address id on, so the address block in the writer
	 * uses columns 3 to 11 instead of 11 to 19.
	 */
	private static final String SQL_SELECT_SUPPLIERS_XML = "select s.supplier_id as id,  \t    s.supplier_name as name, \t \ta.address_id, a.address_line1 as street, a.city, \t \t( select ll_code \t    \tfrom table_lookup \t\t   where ll_id = a.ll_state_id ) as state, \t \ta.zip, a.phone1, a.phone2, a.fax, a.webmail   from supplier s left join address a on ( s.address_id = a.address_id\t)  order by s.supplier_id ";
	private static final String SQL_SELECT_MANUFACTURERS_XML = "select m.manufacturer_id as id,  \t    m.manufacturer_name as name, \t \ta.address_id, a.address_line1 as street, a.city, \t \t( select ll_code \t    \tfrom table_lookup \t\t   where ll_id = a.ll_state_id ) as state, \t \ta.zip, a.phone1, a.phone2, a.fax, a.webmail   from manufacturer m left join address a on ( m.address_id = a.address_id\t)  order by m.manufacturer_id ";
	/**
	 * generateProjectsXML reads no column from this result; whether a row exists for the id is
	 * what decides if a project element is written.
	 */
	private static final String SQL_SELECT_PROJECTS_XML = "select p.project_id as id,  \t    p.project_name as name,        p.description as description,        p.number_connection as connectionno,        p.pwsid_npdes as pwsidnpdesno,        p.facility_name as facilityname, \t \t( select ll_code \t    \tfrom table_lookup \t\t   where ll_id = p.ll_facility_type_id ) as facilitytype, \t \ta.address_id, a.address_line1 as street, a.city, \t \t( select ll_code \t    \tfrom table_lookup \t\t   where ll_id = a.ll_state_id ) as state, \t \ta.zip, a.phone1, a.phone2, a.fax, a.webmail   from project p left join address a on ( p.address_id = a.address_id\t)  where p.project_id = ?  order by p.project_id ";
	/**
	 * Selects the member ids of one project.
	 */
	private static final String SQL_SELECT_TEAM_XML = "select ppj.person_id as id   from project_person_j ppj  where ppj.project_id = ?  order by ppj.person_id ";
	/**
	 * The inner joins to the category/type link and asset_type drop any asset lacking them, while
	 * location and model use left joins. The replacement date takes the user-entered value and
	 * falls back to the calculated one.
	 */
	private static final String SQL_SELECT_ASSET_XML = "select a.asset_id as id, \t\ta.asset_name as name, \t    a.asset_location as location, \t    a.notes as notes, \t    ( select ll_code \t        from table_lookup \t\t   where ll_id = j.ll_asset_category_id ) as typecategory,   \t    t.asset_type_name as typename, \t    t.asset_type_description as typedescription, \t    t.asset_type_cost as typecost, \t \tt.asset_type_maintenance_cost as typemaintenancecost, \t \tt.asset_type_useful_life as typeusefullife, \t \tl.asset_location_id as locationid, \t \tl.location_name as locationname, \t \tl.location_description as locationdescription, \t \tm.supplier_manuf_model_j_id as modelid, \t \tm.model as modelname, \t \tsm.supplier_id as supplierid, \t \tsm.manufacturer_id as manufacturerid, \t \t( select ll_code \t     \tfrom table_lookup  \t\t   where ll_id = a.ll_condition_id ) as statecondition, \t \t( select ll_code \t     \tfrom table_lookup \t\t   where ll_id = a.ll_criticality_id ) as statecof, \t \t( select ll_code \t        from table_lookup  \t\t   where ll_id = a.ll_redundancy_id ) as stateredundancy, \t    ( select ll_code \t        from table_lookup \t       where ll_id = a.ll_asset_status_id ) as statestatus, \t \ta.previous_asset_id as replacedassetid, \t \ta.is_repaired as canberepaired, \t \ta.is_rehabed as canberehabilitated, \t \t( select ll_code \t     \tfrom table_lookup  \t\t   where ll_id = a.ll_capacity_id ) as statecapacity, \t \ta.installation_dt as maintenanceinstallationdate, \t \ta.expected_useful_life as maintenanceexpectedusefullife, \t \ta.original_cost as maintenanceoriginalcost, \t \ta.replacement_cost as maintenancereplacementcost, \t \ta.maintenance_cost as maintenancecost, \t \t( select ll_code \t     \tfrom table_lookup \t\t   where ll_id = a.ll_maintenance_freq_id ) as maintenancefrequency, \t \t( select ll_code \t     \tfrom table_lookup \t\t   where ll_id = a.ll_maintenance_cost_freq_id ) as maintenancecostfrequency, \t \ta.maintenance_start_dt as maintenancestartdate, \t \ta.is_manufacturer_rec as maintainedaccordingfactory, \t \ta.calc_cof as cipcof, \t \ta.calc_pof as cippof, \t \ta.calc_risk as ciprisk, \t \ta.calc_priority as cippriority, \t \tifnull( a.user_replacement_dt, a.calc_replacement_dt ) as cipreplacementdate, \t\ta.latitude as latitude,        a.longitude as longitude,        a.asset_identifier as identifier,        a.asset_size as size, \t\ta.storage_cap_days as storagecapdays, \t\ta.lf as lf,  \t\ta.acres as acres   from asset a \t \tjoin asset_category_asset_type_j j on ( a.asset_category_asset_type_j_id = j.asset_category_asset_type_j_id ) \t \tjoin asset_type t on ( j.asset_type_id = t.asset_type_id ) \t \tleft join asset_location l on ( a.asset_location_id = l.asset_location_id ) \t \tleft join supplier_manuf_model_j m on ( a.supplier_manuf_model_j_id = m.supplier_manuf_model_j_id ) \t \tleft join supplier_manuf_j sm on ( m.supplier_manuf_j_id = sm.supplier_manuf_j_id )  where a.project_id = ?  order by a.asset_id ";
	/**
	 * Selects the child asset ids linked under one parent asset.
	 */
	private static final String SQL_SELECT_ASSOCIATED_ASSETS_XML = "select aa.child_asset_id as id   from asset_asset_j aa  where aa.parent_asset_id = ?  order by aa.child_asset_id ";
	/**
	 * Spreads the total task cost over the days between the first and last task start, scaled to a
	 * year: 1000 spent across tasks started 730 days apart gives 1000 / 730 * 365 = 500. With no
	 * tasks the sum is NULL; tasks all starting on one day give a zero divisor, which MySQL
	 * evaluates to NULL.
	 */
	private static final String SQL_SELECT_AVG_ASSET_YEARLY_OM_COST_XML = " select sum( ifnull( t.task_cost, 0 ) ) / datediff( max( t.START_DT ), min( t.START_DT ) ) * 365  averageyearlycost    from task_asset_j j join task t on ( j.task_id = t.task_id )   where j.asset_id = ? ";
	/**
	 * The left joins produce one row per task and part (and per linked asset), so a task with two
	 * parts comes back as two rows. Ordering by task id keeps each task's rows together, which the
	 * writer relies on. Duration counts both ends, so a task that starts and ends on the same day
	 * lasts 1 day.
	 */
	private static final String SQL_SELECT_OM_XML = "select t.task_id, t.task_name as name, \t \t( select ll_code       \t    from table_lookup           where ll_id = t.ll_task_type_id ) as type, \t    t.task_cost as cost, \t    t.start_dt as startdate, \t    to_days( t.end_dt ) - to_days( t.start_dt ) + 1 as durationdays, \t    ( select ll_code \t        from table_lookup \t       where ll_id = t.ll_recur_freq_id ) as frequency,        t.ll_recur_freq_id,        ( select ll_code \t        from table_lookup \t       where ll_id = t.ll_weekday_id ) as llweekday,        ( select ll_code \t        from table_lookup  \t       where ll_id = t.ll_month_id ) as llmonth, \t    t.day_week_month_recur, t.month_recur_month, \t    ( select ll_code  \t\t    from table_lookup \t\t   where ll_id = t.ll_count_id ) as llcount, \t    t.reoccurance_end_dt as recurrenceenddate, \t    t.completed_dt as completeddate, \t    t.person_id_assigned as staffassignedid, \t    t.person_id_completed as staffcompletedid, \t    t.notes, a.asset_id, \t    tp.task_part_list_id, tp.part_number, \t    tp.part_name, tp.part_cost, tp.labor_cost, \t    sm.supplier_id, sm.manufacturer_id, \t\tt.times_multiply, \t\tt.is_cip as iscip,        t.perc_deferred_maint as percdeferredmaint   from task t \t    left outer join task_part_list tp on ( t.task_id = tp.task_id ) \t    left outer join task_asset_j a on ( t.task_id = a.task_id )        left outer join supplier_manuf_j sm on ( tp.supplier_manuf_j_id = sm.supplier_manuf_j_id )  where t.project_id = ?    and year( t.start_dt ) = ?  order by t.task_id ";
	/**
	 * Returns one row per budget detail, or one all-NULL detail row for a budget without details.
	 * The category climbs at most two parent levels of the lookup and takes the highest code
	 * found: a type whose parent has its own parent reports the grandparent's code.
	 */
	private static final String SQL_SELECT_BUDGET_XML = " select b.budget_id as budgetid,         ( select ll_code \t     \tfrom table_lookup \t\t   where ll_id = b.ll_year_id ) as year, \t\t b.cash_on_hand as cashonhand, \t\t b.interest as interest,         ( select ll_code \t     \tfrom table_lookup \t\t   where ll_id = d.ll_budget_type_id ) as type, \t\t d.budget_cost as budgetedcost, \t\t d.actual_cost as actualcost, \t\t d.inflation_value as inflation,         ( select coalesce( l3.ll_code, l2.ll_code, l1.ll_code )             from table_lookup l1 \t\t\t\t  left join table_lookup l2 on ( l1.parent_ll_id = l2.ll_id )\t\t\t\t  left join table_lookup l3 on ( l2.parent_ll_id = l3.ll_id )            where l1.ll_id = d.ll_budget_type_id ) as category    from budget b left join budget_details d on ( b.budget_id = d.budget_id )   where b.project_id = ?     and b.ll_year_id = ?   order by year, budgetid ";
	
	/**
	 * Writes one person element per row with no wrapping element, unlike suppliers and
	 * manufacturers, so the caller supplies any parent element.
	 */
	public static void generatePersonsXML(XMLStreamWriter xml) {		
		Connection conn = null;
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    try { 
	    	conn = getConnection();	    	
	    	pstmt = conn.prepareStatement(SQL_SELECT_PERSONS_XML);
	    	rs = pstmt.executeQuery();
	        while(rs.next()) {    
	        	xml.writeStartElement("person");
	        	// The numeric id is turned into text by concatenation.
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeAttribute("role",rs.getString(2));
	        	if ( rs.getObject(3) != null )
	        		xml.writeAttribute("title",rs.getString(3));
	        	xml.writeAttribute("firstName",rs.getString(4));
	        	if ( rs.getObject(5) != null )
	        		xml.writeAttribute("middleName",rs.getString(5));
	        	xml.writeAttribute("lastName",rs.getString(6));
	        	if ( rs.getObject(7) != null )
	        		xml.writeAttribute("organization",rs.getString(7));    	        	
	        	// Email is written before phone, so attribute order differs from column order.
	        	if ( rs.getObject(9) != null )
	        		xml.writeAttribute("email",rs.getString(9));
	        	if ( rs.getObject(8) != null )
	        		xml.writeAttribute("phone",rs.getString(8));
	        	if ( rs.getObject(10) != null )
	        		xml.writeAttribute("fax",rs.getString(10));   	        	
	        	// Column 11 is the joined address id; it is NULL exactly when the left join found
	        	// no address, and then no address element is written.
	        	if ( rs.getObject(11) != null) {
	        		xml.writeStartElement("address");
		        	if ( rs.getObject(12) != null )
	        			xml.writeAttribute("street",rs.getString(12));
	        	    if ( rs.getObject(13) != null )
	        			xml.writeAttribute("city",rs.getString(13));
	        	    if ( rs.getObject(14) != null )
	        			xml.writeAttribute("state",rs.getString(14));
	        	    if ( rs.getObject(15) != null )
	        			xml.writeAttribute("zip",rs.getString(15));
	        	    if ( rs.getObject(16) != null )
	        			xml.writeAttribute("phone1",rs.getString(16));
	        	    if ( rs.getObject(17) != null )
	        			xml.writeAttribute("phone2",rs.getString(17));
	        	    if ( rs.getObject(18) != null )
	        			xml.writeAttribute("fax",rs.getString(18));
	        	    if ( rs.getObject(19) != null )
	        			xml.writeAttribute("webmail",rs.getString(19));
	        	    xml.writeEndElement();
	        	}
	        	xml.writeEndElement();
	        }
	    } catch (Exception e) {
	    	// The error is not rethrown: the method prints it, shows the error page and returns
	    	// normally after the finally block closes everything.
	    	e.printStackTrace();
	    	Navigation.showErrorPage(e);
	    } finally {
	    	closeResources(conn, pstmt, rs);
	    }				
	}
	
	/**
	 * Writes supplier elements inside a suppliers wrapper that is opened on the first row only.
	 */
	public static void generateSuppliersXML(XMLStreamWriter xml) {		
		Connection conn = null;
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int idx = 0;
	    try { 
	    	conn = getConnection();	    	
	    	pstmt = conn.prepareStatement(SQL_SELECT_SUPPLIERS_XML);	    	
	    	rs = pstmt.executeQuery();
	        while(rs.next()) { 
	        	idx++;
	        	// The wrapper opens lazily, so an empty supplier table writes nothing at all
	        	// rather than an empty suppliers element.
	        	if (idx == 1)
	        		xml.writeStartElement("suppliers");
	        	xml.writeStartElement("supplier");
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeAttribute("name",rs.getString(2));    	        	
	        	// Column 3 is the joined address id; the address element is skipped when no
	        	// address row matched.
	        	if ( rs.getObject(3) != null) {
	        		xml.writeStartElement("address");
		        	if ( rs.getObject(4) != null )
	        			xml.writeAttribute("street",rs.getString(4));
	        	    if ( rs.getObject(5) != null )
	        			xml.writeAttribute("city",rs.getString(5));
	        	    if ( rs.getObject(6) != null )
	        			xml.writeAttribute("state",rs.getString(6));
	        	    if ( rs.getObject(7) != null )
	        			xml.writeAttribute("zip",rs.getString(7));
	        	    if ( rs.getObject(8) != null )
	        			xml.writeAttribute("phone1",rs.getString(8));
	        	    if ( rs.getObject(9) != null )
	        			xml.writeAttribute("phone2",rs.getString(9));
	        	    if ( rs.getObject(10) != null )
	        			xml.writeAttribute("fax",rs.getString(10));
	        	    if ( rs.getObject(11) != null )
	        			xml.writeAttribute("webmail",rs.getString(11));
	        	    xml.writeEndElement();
	        	}
	        	xml.writeEndElement();
	        }
	        // Closes the wrapper only if the first row opened it, keeping start and end elements
	        // balanced.
	        if (idx > 0)
	    		xml.writeEndElement();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Navigation.showErrorPage(e);
	    } finally {
	    	closeResources(conn, pstmt, rs);
	    }				
	}
	
	/**
	 * Mirrors generateSuppliersXML for manufacturers, with the same lazy wrapper and optional
	 * address.
	 */
	public static void generateManufacturersXML(XMLStreamWriter xml) {		
		Connection conn = null;
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int idx = 0;
	    try { 
	    	conn = getConnection();	    	
	    	pstmt = conn.prepareStatement(SQL_SELECT_MANUFACTURERS_XML);	    	
	    	rs = pstmt.executeQuery();
	        while(rs.next()) { 
	        	idx++;
	        	// Opened on the first row only, so no rows means no manufacturers element.
	        	if (idx == 1)
	        		xml.writeStartElement("manufacturers");
	        	xml.writeStartElement("manufacturer");
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeAttribute("name",rs.getString(2));    	        	
	        	if ( rs.getObject(3) != null) {
	        		xml.writeStartElement("address");
		        	if ( rs.getObject(4) != null )
	        			xml.writeAttribute("street",rs.getString(4));
	        	    if ( rs.getObject(5) != null )
	        			xml.writeAttribute("city",rs.getString(5));
	        	    if ( rs.getObject(6) != null )
	        			xml.writeAttribute("state",rs.getString(6));
	        	    if ( rs.getObject(7) != null )
	        			xml.writeAttribute("zip",rs.getString(7));
	        	    if ( rs.getObject(8) != null )
	        			xml.writeAttribute("phone1",rs.getString(8));
	        	    if ( rs.getObject(9) != null )
	        			xml.writeAttribute("phone2",rs.getString(9));
	        	    if ( rs.getObject(10) != null )
	        			xml.writeAttribute("fax",rs.getString(10));
	        	    if ( rs.getObject(11) != null )
	        			xml.writeAttribute("webmail",rs.getString(11));
	        	    xml.writeEndElement();
	        	}
	        	xml.writeEndElement();
	        }
	        if (idx > 0)
	    		xml.writeEndElement();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Navigation.showErrorPage(e);
	    } finally {
	    	closeResources(conn, pstmt, rs);
	    }				
	}
	
	/**
	 * One connection serves the project query and all nested helpers; the helpers leave it open,
	 * and it is closed here in finally.
	 */
	public static void generateProjectsXML(XMLStreamWriter xml, Long projectId, Long[] financialYears, String[] omYears) {		
		Connection conn = null;
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    DecimalFormat df = new DecimalFormat("#0.00");   
	    try { 
	    	conn = getConnection();	    	
	    	pstmt = conn.prepareStatement(SQL_SELECT_PROJECTS_XML);
	    	pstmt.setLong(1, projectId);
	    	rs = pstmt.executeQuery();
	        while(rs.next()) {    
	        	xml.writeStartElement("project");
	        	// Assets, O&M and finances are written in this order inside the project element,
	        	// and the progress bar advances once after each, three steps per project row.
	        	generateAssetsXML(conn, xml, projectId);
	        	Navigation.increaseProgressBarValue();
	        	generateOMXML(conn, xml, projectId, omYears);
	        	Navigation.increaseProgressBarValue();
	        	generateFinancesXML(conn, xml, projectId, financialYears);
	        	Navigation.increaseProgressBarValue();
	        	// Closes the project element after all nested sections have closed their own
	        	// elements.
	        	xml.writeEndElement();
	        }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Navigation.showErrorPage(e);
	    } finally {
	    	closeResources(conn, pstmt, rs);
	    }				
	}
	
	/**
	 * Writes a team element holding one member element per person id, opened on the first row so a
	 * project without members writes nothing.
	 */
	private static void generateTeamXML(Connection conn, XMLStreamWriter xml, Long projectId) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int idx = 0;
	    try { 
	    	pstmt = conn.prepareStatement(SQL_SELECT_TEAM_XML);
	    	pstmt.setLong(1, projectId);
	    	rs = pstmt.executeQuery();
	        while(rs.next()) { 
	        	idx++;
	        	if (idx == 1)
	        		xml.writeStartElement("team");
	        	xml.writeStartElement("member");
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeEndElement();
	        }
	        if (idx > 0)
	    		xml.writeEndElement();	        
	    } finally {
	    	closeResources(pstmt, rs);
	    }				
	}
	
	
	/**
	 * Per asset, writes in order assetType, an optional assetLocation, an optional assetModel,
	 * assetState, assetMaintenance, an optional assetCIP and associated assets. Each asset also
	 * runs two further queries on the shared connection.
	 */
	private static void generateAssetsXML(Connection conn, XMLStreamWriter xml, Long projectId) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int idx = 0;
	    // Money and durations use two decimals, e.g. 12.5 becomes "12.50"; coordinates keep
	    // fifteen, so 38.9 becomes "38.900000000000000". Pattern-built DecimalFormat uses the
	    // default locale's symbols, so the decimal separator follows the JVM locale.
	    DecimalFormat df = new DecimalFormat("#0.00");
	    DecimalFormat df2 = new DecimalFormat("#0.000000000000000");   
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    try { 
	    	pstmt = conn.prepareStatement(SQL_SELECT_ASSET_XML);
	    	pstmt.setLong(1, projectId);
	    	rs = pstmt.executeQuery();
	        while(rs.next()) { 
	        	idx++;
	        	if (idx == 1)
	        		xml.writeStartElement("assets");
	        	xml.writeStartElement("asset");
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeAttribute("name",rs.getString(2));
	        	if ( rs.getObject(3) != null )
	        		xml.writeAttribute("location",rs.getString(3));
	        	if ( rs.getObject(4) != null )
	        		xml.writeAttribute("notes",rs.getString(4));
	        	xml.writeStartElement("assetType");
	        	xml.writeAttribute("category",rs.getString(5));
	        	xml.writeAttribute("name",rs.getString(6));
	        	if ( rs.getObject(7) != null )
	        		xml.writeAttribute("description",rs.getString(7));
	        	if ( rs.getObject(8) != null )
	        		xml.writeAttribute("cost",df.format(rs.getDouble(8)));
	        	if ( rs.getObject(9) != null )
	        		xml.writeAttribute("maintenanceCost",df.format(rs.getDouble(9)));
	        	if ( rs.getObject(10) != null )
	        		xml.writeAttribute("usefulLife",df.format(rs.getDouble(10)));
	        	// These asset-level columns (identifier, size, storage days, lf, acres) are
	        	// written on the assetType element, not on asset.
	        	if ( rs.getObject(42) != null )
	        		xml.writeAttribute("identifier",rs.getString(42));
	        	if ( rs.getObject(43) != null )
	        		xml.writeAttribute("size",rs.getString(43));
	        	if ( rs.getObject(44) != null )
	        		xml.writeAttribute("storageCapacityDays",rs.getLong(44)+"");
	        	if ( rs.getObject(45) != null )
	        		xml.writeAttribute("lf",rs.getLong(45)+"");
	        	if ( rs.getObject(46) != null )
	        		xml.writeAttribute("acres",df.format(rs.getDouble(46))+"");
	        	xml.writeEndElement();
	        	if ( (rs.getObject(11) != null) || (rs.getObject(39) != null)  || (rs.getObject(40) != null) ){
	        		xml.writeStartElement("assetLocation");
	        		// The name comes from column 12 but is guarded by column 11, the joined
	        		// location id.
	        		if ( rs.getObject(11) != null )
	        			xml.writeAttribute("name", rs.getString(12));
		        	if ( rs.getObject(13) != null )
	        			xml.writeAttribute("description", rs.getString(13));
		        	if ( rs.getObject(40) != null )
	        			xml.writeAttribute("latitude",df2.format(rs.getDouble(40)));
		        	if ( rs.getObject(41) != null )
	        			xml.writeAttribute("longitude",df2.format(rs.getDouble(41)));	        	    
	        	    xml.writeEndElement();
	        	}
	        	// Column 14 is the model link id; without a model no assetModel element is
	        	// written.
	        	if ( rs.getObject(14) != null ) {
	        		xml.writeStartElement("assetModel");
	        		xml.writeAttribute("name",rs.getString(15));
	        		xml.writeAttribute("supplierId",rs.getString(16));
	        		xml.writeAttribute("manufacturerId",rs.getString(17));
	        		xml.writeEndElement();
	        	}
	        	xml.writeStartElement("assetState");
	        	if ( rs.getObject(25) != null )
	        		xml.writeAttribute("capacity",rs.getString(25));
	        	if ( rs.getObject(18) != null )
	        		xml.writeAttribute("condition",rs.getString(18));
	        	if ( rs.getObject(19) != null )
	        		xml.writeAttribute("cof",rs.getString(19));
	        	if ( rs.getObject(20) != null )
	        		xml.writeAttribute("redundancy",rs.getString(20));
	        	if ( rs.getObject(21) != null )
	        		xml.writeAttribute("status",rs.getString(21));
	        	if ( rs.getObject(22) != null )
	        		xml.writeAttribute("replacedAssetId",rs.getLong(22)+"");
	        	// Only "Y" maps to true and any other value to false; a NULL flag makes equals
	        	// throw NullPointerException, which reaches generateProjectsXML's catch.
	        	xml.writeAttribute("canBeRepaired",rs.getString(23).equals("Y")?"true":"false");
	        	xml.writeAttribute("canBeRehabilitated",rs.getString(24).equals("Y")?"true":"false");
	        	xml.writeEndElement();
	        	xml.writeStartElement("assetMaintenance");
	        	if ( rs.getObject(26) != null )
	        		xml.writeAttribute("installationDate",sdf.format(rs.getDate(26)));
	        	if ( rs.getObject(27) != null )
	        		xml.writeAttribute("expectedUsefulLife",df.format(rs.getDouble(27)));
	        	if ( rs.getObject(28) != null )
	        		xml.writeAttribute("originalCost",df.format(rs.getDouble(28)));
	        	if ( rs.getObject(29) != null )
	        		xml.writeAttribute("replacementCost",df.format(rs.getDouble(29)));
	        	if ( rs.getObject(30) != null )
	        		xml.writeAttribute("maintenanceCost",df.format(rs.getDouble(30)));
	        	if ( rs.getObject(31) != null )
	        		xml.writeAttribute("maintenanceFrequency",rs.getString(31));
	        	if ( rs.getObject(32) != null )
	        		xml.writeAttribute("maintenanceCostFrequency",rs.getString(32));
	        	if ( rs.getObject(33) != null )
	        		xml.writeAttribute("maintenanceStartDate",sdf.format(rs.getDate(33))); 
	        	xml.writeAttribute("maintainedAccordingFactory",rs.getString(34).equals("Y")?"true":"false"); 
	        	// One extra query per asset; a null result (no tasks, or all tasks starting on one
	        	// day) leaves the attribute out.
	        	Double avgCost = getAvgAssetYearlyOMCost(conn, rs.getLong(1));
	        	if ( avgCost != null )
	        		xml.writeAttribute("yearlyAverageOMCost",df.format(avgCost)); 
	        	xml.writeEndElement();
	        	// assetCIP appears only when at least one of cof, pof, risk, priority or
	        	// replacement date is present.
	        	if ( (rs.getObject(35) != null) || (rs.getObject(36) != null) || (rs.getObject(37) != null)  || (rs.getObject(38) != null)  || (rs.getObject(39) != null) ) {
	        		xml.writeStartElement("assetCIP");
			        if ( rs.getObject(35) != null )
		        		xml.writeAttribute("cof",df.format(rs.getDouble(35)));
		        	if ( rs.getObject(36) != null )
		        		xml.writeAttribute("pof",df.format(rs.getDouble(36)));
		        	if ( rs.getObject(37) != null )
		        		xml.writeAttribute("risk",df.format(rs.getDouble(37)));
		        	if ( rs.getObject(38) != null )
		        		xml.writeAttribute("priority",df.format(rs.getDouble(38)));
		        	if ( rs.getObject(39) != null )
		        		xml.writeAttribute("replacementDate", sdf.format(rs.getDate(39)));
		        	xml.writeEndElement();			        
	        	}
	        	// Associated assets are nested inside the current asset element, so this must run
	        	// before the asset is closed.
	        	generateAssociatedAssetsXML(conn, xml, rs.getLong(1));
	        	xml.writeEndElement();
	        }
	        if (idx > 0)
	    		xml.writeEndElement();	        
	    } finally {
	    	closeResources(pstmt, rs);
	    }				
	}	
	
	/**
	 * Writes an associatedAssets element listing each child asset id, opened only when at least
	 * one child exists.
	 */
	private static void generateAssociatedAssetsXML(Connection conn, XMLStreamWriter xml, Long assetId) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int idx = 0;
	    try { 
	    	pstmt = conn.prepareStatement(SQL_SELECT_ASSOCIATED_ASSETS_XML);
	    	pstmt.setLong(1, assetId);
	    	rs = pstmt.executeQuery();
	        while(rs.next()) { 
	        	idx++;
	        	if (idx == 1)
	        		xml.writeStartElement("associatedAssets");
	        	xml.writeStartElement("asset");
	        	xml.writeAttribute("id", rs.getLong(1)+"");
	        	xml.writeEndElement();
	        }
	        if (idx > 0)
	    		xml.writeEndElement();	        
	    } finally {
	    	closeResources(pstmt, rs);
	    }				
	}
	
	/**
	 * Returns null when the aggregate comes back NULL, so callers can tell a missing value from a
	 * real zero cost.
	 */
	private static Double getAvgAssetYearlyOMCost(Connection conn, Long assetId) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Double res = null;
	    try { 
	    	pstmt = conn.prepareStatement(SQL_SELECT_AVG_ASSET_YEARLY_OM_COST_XML);
	    	pstmt.setLong(1, assetId);
	    	rs = pstmt.executeQuery();
	        // An aggregate without GROUP BY returns one row even when no tasks match, so a missing
	        // value shows up as NULL in column 1, not as no row.
	        if(rs.next()) {
	        	if ( rs.getObject(1) != null )
	        		res = new Double(rs.getDouble(1));
	        }
	    } finally {
	    	closeResources(pstmt, rs);
	    }
	    return res;
	}
	
	/**
	 * Writes one om element containing a tasks element per requested year, even for years with no
	 * tasks. Consecutive rows with the same task id are folded into one task element, with its
	 * part rows nested under a parts element.
	 */
	private static void generateOMXML(Connection conn, XMLStreamWriter xml, Long projectId, String[] omYears) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    DecimalFormat df = new DecimalFormat("#0.00");
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	    String weekday, month, recurrence;
	    long frequencyId, tId;
	    int dayWeekMonthRecur, monthRecurMonth, timesMultiply;
	    String count;	    
	    boolean hasParts;
	    try { 
	    	// With no years requested the method returns before writing anything, not even an
	    	// empty om element.
	    	if ( omYears == null || omYears.length <= 0 )
	    		return;
	    	pstmt = conn.prepareStatement(SQL_SELECT_OM_XML);
	    	xml.writeStartElement("om");
	    	for ( int i = 0; i < omYears.length; i++ ) {	    		
		    	// The prepared statement is reused for every year; both parameters are set again
		    	// on each pass, and the year is bound as text against year(start_dt).
		    	pstmt.setLong(1, projectId);
		    	pstmt.setString(2, omYears[i]);
		    	rs = pstmt.executeQuery();
		    	xml.writeStartElement("tasks");
		    	xml.writeAttribute("year", omYears[i]);
		    	hasParts = false;
		    	// -1 means no task element is open yet, so the first task row does not try to
		    	// close a previous task.
		    	tId = -1;
		    	// rows are ordered by task; one task element spans all of its part rows
		        while(rs.next()) {
		        	// A new task id closes the open parts element before the previous task,
		        	// because parts is nested inside task. Rows (task 5, part A), (task 5, part
		        	// B), (task 7, no part) give task 5 with two parts, then task 7 with none.
		        	if ( tId != rs.getLong(1) ) {		 
		        		if ( hasParts ) {
		        			xml.writeEndElement();
		        		}
		        		if ( tId > -1 ) {
		        			xml.writeEndElement();
		        		}
		        		xml.writeStartElement("task");
		        		tId = rs.getLong(1);
		        		hasParts = false;
		        		xml.writeAttribute("name",rs.getString(2));
			        	xml.writeAttribute("type",rs.getString(3));		        	
			        	// isCIP follows the same Y-to-true rule; a NULL flag throws
			        	// NullPointerException.
			        	xml.writeAttribute("isCIP",rs.getString(28).equals("Y")?"true":"false");
			        	if ( rs.getObject(4) != null )
			        		xml.writeAttribute("cost",df.format(rs.getDouble(4)));
			        	if ( rs.getObject(29) != null )
			        		xml.writeAttribute("percDeferredMaint", df.format(rs.getDouble(29)));
			        	// The start date is formatted without a null check, so every task needs
			        	// one.
			        	xml.writeAttribute("startDate",sdf.format(rs.getDate(5)));
			        	xml.writeAttribute("durationDays",rs.getLong(6)+"");
			        	// Recurrence attributes are written only when the recurrence frequency
			        	// lookup resolves to a code. The recurrence text comes from
			        	// Util.calculateRecurrence and is left out when it returns null.
			        	if ( rs.getObject(7) != null ){
				        	xml.writeAttribute("frequency",rs.getString(7));
				        	frequencyId = rs.getLong(8);
				        	weekday = rs.getString(9);
				        	month = rs.getString(10);
				        	dayWeekMonthRecur = rs.getInt(11);
				        	monthRecurMonth = rs.getInt(12);
				        	count = rs.getString(13);
				        	timesMultiply = rs.getInt(27);
				        	recurrence = Util.calculateRecurrence(frequencyId, dayWeekMonthRecur, monthRecurMonth, timesMultiply, count, weekday, month);
				        	if (recurrence != null)
				        	xml.writeAttribute("recurrence",recurrence);
				        	if ( rs.getObject(14) != null )
				        	xml.writeAttribute("recurrenceEndDate",sdf.format(rs.getDate(14)));
				        }
				        if ( rs.getObject(15) != null )
			        	xml.writeAttribute("completedDate",sdf2.format(rs.getTimestamp(15)));				        
				        // getLong returns 0 for SQL NULL, so an unassigned task is exported with
				        // staffAssignedId "0".
				        xml.writeAttribute("staffAssignedId",rs.getLong(16)+"");
				        if ( rs.getObject(17) != null )
				        xml.writeAttribute("staffCompletedId",rs.getLong(17)+"");
				        if ( rs.getObject(18) != null )
				        xml.writeAttribute("notes",rs.getString(18));
				        // Task attributes and the asset element come from the first row of each
				        // task only; later rows of the same task add parts.
				        if ( rs.getObject(19) != null ){
					        xml.writeStartElement("asset");
					        xml.writeAttribute("id", rs.getLong(19)+"");
					        xml.writeEndElement();
					    }
		        	}
		        	// Column 20 is the part list id; NULL means the row carries no part, as with a
		        	// task that has no parts.
		        	if ( rs.getObject(20) != null ){
			        	// The parts wrapper is opened once per task, on its first part row, and
			        	// hasParts records that it needs closing.
			        	if ( !hasParts ) {
			        		xml.writeStartElement("parts");
			        		hasParts = true;
			        	}
			        	xml.writeStartElement("part");
			       	    xml.writeAttribute("number",rs.getString(21));
			       	    if ( rs.getObject(22) != null )
			       	    xml.writeAttribute("name",rs.getString(22));
			       	    if ( rs.getObject(23) != null )
				       	xml.writeAttribute("partCost",df.format(rs.getDouble(23)));
				       	if ( rs.getObject(24) != null )
				        xml.writeAttribute("laborCost",df.format(rs.getDouble(24)));
			       	    // When the part has no supplier/manufacturer link, the left join yields
			       	    // NULL and getLong writes "0".
			       	    xml.writeAttribute("supplierId",rs.getLong(25)+"");
			       	    xml.writeAttribute("manufacturerId",rs.getLong(26)+"");
				       	xml.writeEndElement();
		        	}
		        }
		        // After the last row, any open parts element and task element still need closing,
		        // in that order, before the year's tasks element ends.
		        if ( hasParts ) {
        			xml.writeEndElement();
        		}
        		if ( tId > -1 ) {
        			xml.writeEndElement();
        		}
		        xml.writeEndElement();
		    	// Closed on each pass because the next year's executeQuery reassigns rs; the last
		    	// one is also handed to closeResources.
		    	rs.close();
		    }
	        xml.writeEndElement();	        
	    } finally {
	    	closeResources(pstmt, rs);
	    }				
	}
	
	/**
	 * Writes one finances element holding a finance element per requested year, with one budget
	 * element per budget and its budgetDetail children. Rows arrive ordered by budget id, so a
	 * change of id starts a new budget.
	 */
	private static void generateFinancesXML(Connection conn, XMLStreamWriter xml, Long projectId, Long[] financialYears) throws Exception {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    DecimalFormat df = new DecimalFormat("#0.00");
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
	    long cId;	    
	    int year;
	    boolean firstRec;	    
	    BigDecimal[] capRes;
	    try { 
	    	// With no years requested nothing is written, not even an empty finances element.
	    	if ( financialYears == null || financialYears.length <= 0 )
	    		return;
	    	xml.writeStartElement("finances");	    	
	    	pstmt = conn.prepareStatement(SQL_SELECT_BUDGET_XML);
	    	for ( int i = 0; i < financialYears.length; i++ ) {	    	    		
		    	pstmt.setLong(1, projectId);
		    	// The values in financialYears are bound against b.ll_year_id, so they are year
		    	// lookup ids; the readable year in the output comes from the lookup code.
		    	pstmt.setLong(2, financialYears[i]);
		    	rs = pstmt.executeQuery();
		    	xml.writeStartElement("finance");		    	
		    	firstRec = true;
		    	cId = -1;
		    	year=0;
		        while(rs.next()) {
		        	// The year attribute is set from the first row only, so a year with no budgets
		        	// produces an empty finance element with no year.
		        	if ( firstRec ) {
		        		xml.writeAttribute("year", rs.getString(2));
		        		// The year code must parse as a short; anything non-numeric or out of
		        		// range throws NumberFormatException, which aborts the whole project
		        		// export.
		        		year = Short.parseShort(rs.getString(2));
		        		firstRec = false;
		        	}
		        	// A new budget id closes the previous budget, if one is open, before starting
		        	// the next one; -1 marks that none is open yet.
		        	if ( cId != rs.getLong(1) ) {
		        		if ( cId > -1 )
		        			xml.writeEndElement();
		        		xml.writeStartElement("budget");
		        		cId = rs.getLong(1);
		        		// Cash on hand is written even when NULL, because getDouble returns 0 and
		        		// it is formatted as "0.00".
		        		xml.writeAttribute("cashOnHand",df.format(rs.getDouble(3)));
		        		if ( rs.getObject(4) != null )
		        		xml.writeAttribute("interest",df.format(rs.getDouble(4)));
		        		// The capital reserve is fetched once per budget for the parsed year and
		        		// written only when its first element exists and differs from
		        		// BigDecimal.ZERO. BigDecimal.equals also compares scale, so a zero held
		        		// as 0.00 is not equal to ZERO and is still written as "0.00".
		        		capRes = CheckupDAO.getCapitalReserve(projectId, year);
		        		if ( capRes != null && capRes[0] != null ) {
		        			if(!capRes[0].equals(BigDecimal.ZERO))
		        				xml.writeAttribute("capitalReserve",df.format(capRes[0].doubleValue()));
		        		}
		        	}
		        	// The all-NULL detail row that a budget without details produces is skipped,
		        	// so such a budget becomes an empty budget element.
		        	if ( (rs.getObject(5) != null) || (rs.getObject(6) != null) || (rs.getObject(7) != null)  || (rs.getObject(8) != null) ) {
		        		xml.writeStartElement("budgetDetail");
		        		// Type and category are written without null checks, unlike the cost
		        		// values.
		        		xml.writeAttribute("type",rs.getString(5));
		        		if ( rs.getObject(6) != null )
		        		xml.writeAttribute("budgetedCost",df.format(rs.getDouble(6)));
		        		if ( rs.getObject(7) != null )
		        		xml.writeAttribute("actualCost",df.format(rs.getDouble(7)));
		        		if ( rs.getObject(8) != null )
		        		xml.writeAttribute("inflation",df.format(rs.getDouble(8))); 
		        		xml.writeAttribute("category",rs.getString(9));
		        		xml.writeEndElement();		        	
		        	}
		        }
		        // Closes the last budget left open by the loop, and then the year's finance
		        // element.
		        if ( cId > -1 )
        			xml.writeEndElement();
		        xml.writeEndElement();
		    	rs.close();
		    }
	        // Closes finances only after every requested year has been written.
	        xml.writeEndElement();	        
	    } finally {
	    	closeResources(pstmt, rs);
	    }				
	}
	
}
