/*
 * Reads and writes rows of a generic lookup table (TABLE_LOOKUP, keyed by LL_ID and grouped by
 * TABLE_DEF_ID), plus related lists of manufacturers, suppliers, projects, assets, people, budgets
 * and asset types, turning each row into a LookupItem, an AssetType or a plain id or string. Most
 * public methods open their own connection through getConnection, run one prepared query and call
 * closeResources in a finally block. On any exception they print the trace, call
 * Navigation.showErrorPage and return a default such as -1, an empty array, an empty string or
 * null. getChildrenLookupItems and insertLookupValue instead use the caller's Connection and throw
 * SQLException. The hierarchical reader combines a root query with recursive child queries to
 * flatten a tree into a depth-ordered list.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class contains low-level methods to query or insert
 * records from "TABLE_LOOKUP" for table lookup value information.
 */
public class LookupDAO extends BaseDAO
{
    /**
     * Children of one parent in ORDER_NUMBER then LL_CODE order; the fourth column fills
     * LookupItem.parentId.
     */
    private static final String SELECT_CHILDREN_LOOKUP_VALUES =
	"select LL_ID, LL_CODE, LL_DESCRIPTION, PARENT_LL_ID " +
	"  from TABLE_LOOKUP " +
	" where PARENT_LL_ID = ? " +
	" order by ORDER_NUMBER, LL_CODE ";
    /**
     * Only root rows (PARENT_LL_ID IS NULL) of the named table. The scalar subquery needs
     * TABLE_DEF_NAME to match at most one TABLE_DEF row, and an unknown name yields no rows at
     * all.
     */
    private static final String SELECT_HIERARCHICAL_LOOKUP_VALUES =
	"select LL_ID, LL_CODE, LL_DESCRIPTION " +
	"  from TABLE_LOOKUP " +
	" where TABLE_DEF_ID = ( select TABLE_DEF_ID " +
        "                          from TABLE_DEF " +
        "                         where TABLE_DEF_NAME = ? ) " +
        "   and PARENT_LL_ID IS NULL " +
	" order by ORDER_NUMBER, LL_CODE ";
    /**
     * Every row of the named table, roots and children alike, in display order and without any
     * parent or level information.
     */
    private static final String SELECT_LOOKUP_VALUES =
	"select LL_ID, LL_CODE, LL_DESCRIPTION " +
	"  from TABLE_LOOKUP " +
	" where TABLE_DEF_ID = ( select TABLE_DEF_ID " +
        "                          from TABLE_DEF " +
        "                         where TABLE_DEF_NAME = ? ) " +
	" order by ORDER_NUMBER, LL_CODE ";
    /**
     * UPPER() on the column plus an uppercased parameter makes the code match case-insensitive, so
     * 'abc' finds a stored 'Abc'; the table name is compared as passed.
     */
    private static final String SELECT_LL_ID_BY_LL_CODE_AND_TABLE_NAME =
	"select LL_ID " +
	"  from TABLE_LOOKUP " +
	" where TABLE_DEF_ID = ( select TABLE_DEF_ID " +
        "                          from TABLE_DEF " +
        "                         where TABLE_DEF_NAME = ? ) " +
	"   and UPPER( LL_CODE ) = ? ";
    /**
     * Same match as the previous query, narrowed to one parent, so equal codes under different
     * parents resolve to different ids.
     */
    private static final String SELECT_LL_ID_BY_LL_CODE_TABLE_NAME_AND_PARENT =
	"select LL_ID " +
	"  from TABLE_LOOKUP " +
	" where TABLE_DEF_ID = ( select TABLE_DEF_ID " +
        "                          from TABLE_DEF " +
        "                         where TABLE_DEF_NAME = ? ) " +
	"   and UPPER( LL_CODE ) = ? " +
	"   and PARENT_LL_ID = ? ";

    private static final String SELECT_TABLE_DEF_ID =
	"select TABLE_DEF_ID " +
	"  from TABLE_DEF " +
	" where TABLE_DEF_NAME = ? ";
    /**
     * CREATED_DT comes from the database clock through NOW(); the six placeholders are table id,
     * code, description, order number, parent and creator, in that order.
     */
    private static final String INSERT_LOOKUP_VALUE =
	"insert into TABLE_LOOKUP ( TABLE_DEF_ID, LL_CODE, LL_DESCRIPTION, " +
	"ORDER_NUMBER, PARENT_LL_ID, " +
	"CREATED_DT, CREATED_BY ) " +
	"values ( ?, ?, ?, ?, ?, NOW(), ? ) ";

    /**
     * Return an array of immediate child-level LookupItems of the given parent
     * LookupItem.
     * @param conn
     * @param parentId
     * @return LookupItem[] of children.
     * @throws SQLException
     **/
    public static LookupItem[] getChildrenLookupItems ( Connection conn,
							long parentId )
	throws SQLException
    {
	// Uses the caller's connection and leaves it open; only the statement and result set are
	// passed to closeResources. Returns an empty array when the parent has no children or does not
	// exist, and lets SQLException propagate instead of showing the error page.
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        ArrayList<LookupItem> lookupList = new ArrayList<LookupItem>();

	try
	{
	    pstmt = conn.prepareStatement( SELECT_CHILDREN_LOOKUP_VALUES );
	    pstmt.setLong( 1, parentId );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		litem = new LookupItem();
		litem.setId( rs.getLong( 1 ) );
		litem.setCode( rs.getString( 2 ) );
		litem.setDesc( rs.getString( 3 ) );
		// The WHERE clause guarantees a non-null PARENT_LL_ID here, so getLong never reads SQL
		// NULL as 0 for these rows.
		litem.setParentId( rs.getLong( 4 ) );
		lookupList.add( litem );
	    }
	}
	finally
	{
	    closeResources( pstmt, rs );
	}

	return ( lookupList.toArray( new LookupItem[0] ) );
    }

    /**
     * Depth-first step that takes the last element of lst as the node to expand, stamps its depth,
     * then appends each child and recurses so the child's own subtree follows it before the next
     * sibling. Example: root A with children A1 (which has A1a) and A2 yields A(0), A1(1), A1a(2),
     * A2(1). One child query runs per visited node, and a cycle in PARENT_LL_ID would recurse
     * without end.
     */
    private static void appendLookupChildren ( Connection conn,
					       ArrayList<LookupItem> lst,
					       long level )
	throws SQLException
    {
	// An empty or null list has no node to expand, so the recursion stops here.
	if ( lst == null || lst.isEmpty() )
	{
	    return;
	}

	// Relies on the node to expand having just been appended as the last element; stamping the
	// level here is what gives every node, roots included, its depth.
	LookupItem li = lst.get( lst.size()-1 );
	li.setLevel( new Long( level ) );

	LookupItem[] childList = getChildrenLookupItems( conn, li.getId() );
	if ( childList == null )
	{
	    return;
	}

	for ( int i = 0; i < childList.length; ++i )
	{
	    lst.add( childList[ i ] );
	    // Recursing before the loop adds the next sibling keeps lst.get(size-1) pointing at the
	    // child just added when the recursive call starts.
	    appendLookupChildren( conn, lst, level + 1 );
	}
    }

    /**
     * Return an array of hierarchical LookupItems of the given table name.
     * @param tableName
     * @return LookupItem[] of the given table.
     **/
    public static LookupItem[] getHierarchicalLookupItemsByTableName (
	String tableName )
    {
	// Each root row is added and its whole subtree appended before the next root row is read, so
	// the result is in pre-order with roots at level 0. The same connection serves the open root
	// result set and the nested child queries. A null tableName throws inside the try and ends in
	// the error page with an empty array.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        ArrayList<LookupItem> lookupList = new ArrayList<LookupItem>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_HIERARCHICAL_LOOKUP_VALUES );
	    // Uppercasing the name means TABLE_DEF_NAME only matches when stored in upper case.
	    pstmt.setString( 1, tableName.toUpperCase() );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		litem = new LookupItem();
		litem.setId( rs.getLong( 1 ) );
		litem.setCode( rs.getString( 2 ) );
		litem.setDesc( rs.getString( 3 ) );
		// Roots get a null parent, whereas children built by getChildrenLookupItems carry their
		// parent's LL_ID.
		litem.setParentId( null );
		lookupList.add( litem );

		// Level 0 is stamped on the root just added; its children get 1 and grandchildren 2.
		appendLookupChildren( conn, lookupList, 0 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	// After a failure the items collected before the exception are still returned, so the array
	// may be partial.
	return ( lookupList.toArray( new LookupItem[0] ) );
    }

    /**
     * Return an array of LookupItems of the given table name.
     * @param tableName
     * @return LookupItem[] of the given table.
     **/
    public static LookupItem[] getLookupItemsByTableName ( String tableName )
    {
	// Columns are read by name here rather than by position; items get id, code and description
	// only.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        ArrayList<LookupItem> lookupList = new ArrayList<LookupItem>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LOOKUP_VALUES );
	    pstmt.setString( 1, tableName.toUpperCase() );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		litem = new LookupItem();
		litem.setId( rs.getLong( "LL_ID" ) );
		litem.setCode( rs.getString( "LL_CODE" ) );
		litem.setDesc( rs.getString( "LL_DESCRIPTION" ) );
		lookupList.add( litem );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( lookupList.toArray( new LookupItem[0] ) );
    }

    /**
     * Return the TABLE_LOOKUP.LL_ID given an enum table name and LL_CODE
     * description.
     * @param tableName
     * @param llCode
     * @return LL_ID of the given enum table and LL_CODE description
     **/
    public static long getLLIDByTableNameAndLLCode ( String tableName,
						     String llCode )
    {
	// -1 means either no matching row or a failure. With no ORDER BY, if several rows share the
	// code, whichever row the database returns first is used.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long id = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LL_ID_BY_LL_CODE_AND_TABLE_NAME );
	    pstmt.setString( 1, tableName.toUpperCase() );
	    pstmt.setString( 2, llCode.toUpperCase() );
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		id = rs.getLong( 1 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( id );
    }

    /**
     * Return the TABLE_LOOKUP.LL_ID given an enum table name, LL_CODE
     * description and a parent ID.
     * @param tableName
     * @param llCode
     * @param parentId
     * @return LL_ID of the given enum table and LL_CODE description
     **/
    public static long getLLIDByTableNameLLCodeAndParent ( String tableName,
							   String llCode,
							   long parentId )
    {
	// The parent filter makes the code unique within one parent's children; a root row can never
	// match because PARENT_LL_ID = ? is not true for NULL.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long id = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LL_ID_BY_LL_CODE_TABLE_NAME_AND_PARENT );
	    pstmt.setString( 1, tableName.toUpperCase() );
	    pstmt.setString( 2, llCode.toUpperCase() );
	    pstmt.setLong( 3, parentId );
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		id = rs.getLong( 1 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( id );
    }

    /**
     * Return the internal table_def_id based on the given table_def_name.
     * @param tableName
     * @return table_def_id for the given table_def_name
     */
    public static long getTableDefIDByTableName ( String tableName )
    {
	// Resolves a TABLE_DEF_NAME to the kind of id insertLookupValue takes as tableDefId; -1 when
	// the name is unknown or the query fails.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long id = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_TABLE_DEF_ID );
	    pstmt.setString( 1, tableName.toUpperCase() );
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		id = rs.getLong( 1 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( id );
    }

    /**
     * Insert a lookup value record to the TABLE_LOOKUP table.
     * @param conn
     * @param tableDefId
     * @param llCode
     * @param llDesc
     * @param parentId
     * @param createdBy
     * @return auto-generated LL_ID.
     * @throws SQLException
     **/
    public static long insertLookupValue ( Connection conn,
					   long tableDefId,
					   String llCode,
					   String llDesc,
					   Long parentId,
					   String createdBy )
	throws SQLException
    {
	// The insert runs on the caller's connection, so it takes part in whatever transaction the
	// caller has open; nothing is committed here, and only the statement and key result set are
	// released.
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long id = -1;

	try
	{
	    pstmt = conn.prepareStatement( INSERT_LOOKUP_VALUE, Statement.RETURN_GENERATED_KEYS );
	    pstmt.setLong( 1, tableDefId );
	    pstmt.setString( 2, llCode );
	    pstmt.setString( 3, llDesc );
	    // Every new row gets ORDER_NUMBER 999999, so under the ORDER BY ORDER_NUMBER, LL_CODE
	    // queries it sorts after rows with smaller order numbers and, among equal ones, by code.
	    pstmt.setLong( 4, 999999 );
	    if ( parentId != null )
	    {
		pstmt.setLong( 5, parentId.longValue() );
	    }
	    else
	    {
		// A null parentId stores SQL NULL, which makes the new row a root that
		// SELECT_HIERARCHICAL_LOOKUP_VALUES returns.
		pstmt.setNull( 5, java.sql.Types.INTEGER );
	    }
	    pstmt.setString( 6, createdBy );
	    pstmt.executeUpdate();
	    rs = pstmt.getGeneratedKeys();
	    // id stays -1 if the driver returns no generated key.
	    if ( rs.next() )
	    {
		id = rs.getLong( 1 );
	    }
	}
	finally
	{
	    closeResources( pstmt, rs );
	}

	return ( id );
    }
	
	/**
	 * No TABLE_DEF_ID filter applies, so a description is matched across every lookup table; the
	 * caller must pass the parameter uppercased.
	 */
	private static String SELECT_LLID_BY_DESC =	" select LL_ID from TABLE_LOOKUP  where Upper(LL_DESCRIPTION) = ?"; 
    
	
	/**
	 * Manufacturer and supplier rows come from their own tables but are packaged as LookupItems by
	 * the methods below.
	 */
	private static final String SQL_GET_MANUFACTURER_NAMES = 
			" select MANUFACTURER_ID, MANUFACTURER_NAME " + 
			"   from MANUFACTURER " + 
			"  order by MANUFACTURER_NAME ";
		/**
		 * Case-insensitive name match, paired with the uppercased parameter in
		 * getManufacturerIDByName.
		 */
		private static final String SQL_GET_MANUFACTURER_BY_NAME = 
			" select MANUFACTURER_ID " + 
			"   from MANUFACTURER " + 
			"  where UPPER( MANUFACTURER_NAME ) = ? ";
		
		private static final String SQL_GET_SUPPLIER_NAMES = 
			" select SUPPLIER_ID, SUPPLIER_NAME " + 
			"   from SUPPLIER " + 
			"  order by SUPPLIER_NAME ";
		private static final String SQL_GET_SUPPLIER_BY_NAME = 
			" select SUPPLIER_ID " + 
			"   from SUPPLIER " + 
			"  where UPPER( SUPPLIER_NAME ) = ? ";

	
	/**
	 * Return Lookup ID of Table_Lookup by description
	 * @param descName
	 * @return	long - the LL_ID, or -1 if not found
	 */
	public static long getLLIDByDescription ( String descName)
    {
	// Returns the first LL_ID whose description matches ignoring case, else -1. A null descName
	// throws inside the try and also yields -1 after the error page, and the return inside catch
	// still runs the finally block.
	long ll_id = -1;	
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	
	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LLID_BY_DESC );
	    pstmt.setString( 1, descName.toUpperCase());
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	ll_id = rs.getLong( 1 );
	    	}  
	    	
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return ll_id;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	
	return ll_id;
	}
	
	public static	LookupItem[]	getManufacturerNames()
	{
	    // The manufacturer name goes into both code and desc, so callers can display either field.
	    Connection conn = null;
	    PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

	    try
	    {
		conn = getConnection();
		pstmt = conn.prepareStatement( SQL_GET_MANUFACTURER_NAMES );
		rs = pstmt.executeQuery();
		while ( rs.next() )
		{
		    litem = new LookupItem();
		    litem.setId( rs.getLong( "MANUFACTURER_ID" ) );
		    litem.setCode( rs.getString( "MANUFACTURER_NAME" ) );
		    litem.setDesc( rs.getString( "MANUFACTURER_NAME" ) );
		    rsList.add( litem );
		}
	    }
	    catch ( Exception e )
	    {
	    	e.printStackTrace();
	    	Navigation.showErrorPage( e );
	    }
	    finally
	    {
	    	closeResources( conn, pstmt, rs );
	    }

	    return ( rsList.toArray( new LookupItem[0] ) );
	}

	/**
	 * Return Manufacturer ID by Name
	 * @param name
	 * @return	long - Manufacturer ID
	 */
	public static long getManufacturerIDByName ( String name)
    {
	// -1 for an unknown name or on failure; uppercasing the argument pairs with the UPPER() in
	// SQL_GET_MANUFACTURER_BY_NAME.
	long id = -1;	
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_GET_MANUFACTURER_BY_NAME );
	    pstmt.setString( 1, name.toUpperCase());
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	id = rs.getLong( 1 );
	    	}    	
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return id;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	
	return id;
	}
	
	public static	LookupItem[]	getSupplierNames()
	{
	    // Same shape as getManufacturerNames, reading SUPPLIER and storing the name in both code
	    // and desc.
	    Connection conn = null;
	    PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

	    try
	    {
		conn = getConnection();
		pstmt = conn.prepareStatement( SQL_GET_SUPPLIER_NAMES );
		rs = pstmt.executeQuery();
		while ( rs.next() )
		{
		    litem = new LookupItem();
		    litem.setId( rs.getLong( "SUPPLIER_ID" ) );
		    litem.setCode( rs.getString( "SUPPLIER_NAME" ) );
		    litem.setDesc( rs.getString( "SUPPLIER_NAME" ) );
		    rsList.add( litem );
		}
	    }
	    catch ( Exception e )
	    {
	    	e.printStackTrace();
	    	Navigation.showErrorPage( e );
	    }
	    finally
	    {
	    	closeResources( conn, pstmt, rs );
	    }

	    return ( rsList.toArray( new LookupItem[0] ) );
	}

	/**
	 * Return Supplier ID by Name
	 * @param name
	 * @return	long - Supplier ID
	 */
	public static long getSupplierIDByName ( String name)
    {
	// Same as getManufacturerIDByName but over SUPPLIER; -1 when absent or on failure.
	long id = -1;	
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_GET_SUPPLIER_BY_NAME );
	    pstmt.setString( 1, name.toUpperCase());
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	id = rs.getLong( 1 );
	    	}    	
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return id;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	
	return id;
	}
	
	/**
	 * Lookup by LL_ID, returning at most one description.
	 */
	private static String SELECT_DESC_BY_LLID = " select LL_DESCRIPTION from TABLE_LOOKUP  where LL_ID = ?"; 

    /**
     * Return the TABLE_LOOKUP.LL_DESCRIPTION given a LL_ID
     * @param id
     * @return LL_DESCRIPTION
     **/
    public static String getDescriptionById ( long id )
    {
	// Returns "" when no row matches or on failure, while a stored NULL description comes back
	// from getString as null, so callers can receive either.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	String desc = "";

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_DESC_BY_LLID );
	    pstmt.setLong( 1, id);
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	desc = rs.getString( 1 );
	    	}   
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return desc;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return desc;
    }
    
    /**
     * One row per category and asset type pair for the project's facility type. Ordering by
     * a.LL_ID after ORDER_NUMBER and LL_CODE keeps all rows of one category consecutive, which the
     * grouping loop in getAssetCategoryAssetTypeByProject depends on.
     */
    private static final String SQL_SELECT_ASSET_CATEG_ASSET_TYPE_BY_PROJECT =
    	"select a.LL_ID, a.LL_CODE, a.LL_DESCRIPTION, " +
    	"       d.ASSET_TYPE_ID, d.ASSET_TYPE_NAME,  " +
    	"\t\td.ASSET_TYPE_IMAGE_PATH, c.ASSET_CATEGORY_ASSET_TYPE_J_ID " +
    	"  from TABLE_LOOKUP a, PROJECT b, " +
    	"ASSET_CATEGORY_ASSET_TYPE_J c, ASSET_TYPE d " +
    	" where b.PROJECT_ID = ? " +
    	"   and b.LL_FACILITY_TYPE_ID = d.LL_FACILITY_TYPE_ID " +
    	"   and c.ASSET_TYPE_ID = d.ASSET_TYPE_ID " +
    	"   and a.LL_ID = c.LL_ASSET_CATEGORY_ID " +
    	" order by a.ORDER_NUMBER, a.LL_CODE, a.LL_ID, d.ASSET_TYPE_ID ";
    
    /**
     * Same joins, but distinct over the category columns, so each category appears once.
     */
    private static final String SQL_SELECT_ASSET_CATEG_BY_PROJECT =
    	"select distinct a.LL_ID, a.LL_CODE, a.LL_DESCRIPTION " +
    	"  from TABLE_LOOKUP a, PROJECT b, " +
    	"ASSET_CATEGORY_ASSET_TYPE_J c, ASSET_TYPE d " +
    	" where b.PROJECT_ID = ? " +
    	"   and b.LL_FACILITY_TYPE_ID = d.LL_FACILITY_TYPE_ID " +
    	"   and c.ASSET_TYPE_ID = d.ASSET_TYPE_ID " +
    	"   and a.LL_ID = c.LL_ASSET_CATEGORY_ID " +
    	" order by a.ORDER_NUMBER, a.LL_CODE ";
    
    /**
     * Same joins with an exact LL_CODE match, without UPPER() on either side.
     */
    private static final String SQL_SELECT_ASSET_CATEGORY_ID_BY_PROJECT_ID_AND_CATEGORY_NAME =
      	"select distinct a.LL_ID, a.LL_CODE, a.LL_DESCRIPTION " +
      	"  from TABLE_LOOKUP a, PROJECT b, " +
      	"ASSET_CATEGORY_ASSET_TYPE_J c, ASSET_TYPE d " +
      	" where b.PROJECT_ID = ? " +
      	"   and b.LL_FACILITY_TYPE_ID = d.LL_FACILITY_TYPE_ID " +
      	"   and c.ASSET_TYPE_ID = d.ASSET_TYPE_ID " +
      	"   and a.LL_ID = c.LL_ASSET_CATEGORY_ID " +
      	"   and a.LL_CODE = ? ";
    
    /**
     * Join-table rows for one category within the project's facility type, sorted by asset type
     * name; the join id becomes the item id.
     */
    private static final String SQL_SELECT_ASSET_TYPE_JOIN_BY_PROJECT_AND_CATEGORY =
    	"select c.ASSET_CATEGORY_ASSET_TYPE_J_ID, d.ASSET_TYPE_NAME, d.ASSET_TYPE_DESCRIPTION " +
    	"  from PROJECT b, " +
    	"ASSET_CATEGORY_ASSET_TYPE_J c, ASSET_TYPE d " +
    	" where b.PROJECT_ID = ? " +
    	"   and c.LL_ASSET_CATEGORY_ID = ? " +
    	"   and b.LL_FACILITY_TYPE_ID = d.LL_FACILITY_TYPE_ID " +
    	"   and c.ASSET_TYPE_ID = d.ASSET_TYPE_ID " +
    	" order by d.ASSET_TYPE_NAME ";
    
    
    
    /**
     * Projects linked to a person through PROJECT_PERSON_J; distinct removes repeated links to the
     * same project.
     */
    private static final String SQL_GET_PROJECTS = 
    		" SELECT distinct prj.PROJECT_ID, prj.FACILITY_NAME " +
    		" FROM PROJECT prj, PROJECT_PERSON_J ppj, PERSON p " +
    		" WHERE prj.PROJECT_ID = ppj.PROJECT_ID " +
    		" AND p.PERSON_ID = ppj.PERSON_ID AND ppj.PERSON_ID = ? " +
    		" ORDER BY prj.PROJECT_NAME ";
    
    /**
     * MySQL group_concat merges the ids of asset types that share a name into one comma-separated
     * string, in no guaranteed order, so each name appears once; for example ids 4 and 9 with the
     * same name become "4,9".
     */
    private static final String SQL_GET_ASSET_TYPES = 
    	" select group_concat(distinct ASSET_TYPE_ID) as ASSET_TYPE_ID, ASSET_TYPE_NAME " + 
    	" from \tASSET_TYPE " +		
    	" where LL_FACILITY_TYPE_ID IN " +
    	" (select LL_FACILITY_TYPE_ID from project " + 
    	" where project_id = ? ) group by ASSET_TYPE_NAME; ";
    
    private static final String SQL_GET_ASSETS = 
    	" select distinct ASSET_ID, ASSET_NAME " + 
    	" from ASSET " +
    	" where PROJECT_ID = ? " +    	
    	" order by ASSET_NAME ";
    
    /**
     * distinct keeps a person with several tasks on the project to one row.
     */
    private static final String SQL_GET_PERSONS_ASSIGNED_TASKS = 
    	" select distinct p.PERSON_ID, p.FIRSTNAME , p. LASTNAME " + 
    	" from \tPERSON p , TASK t" +
    	" where p.PERSON_ID = t.PERSON_ID_ASSIGNED and t.PROJECT_ID = ? " ;
    
    /**
     * Year lookup rows that already have a BUDGET row for the project.
     */
    private static final String SQL_GET_BUDGET_YEAR_BY_PROJECT = 
    	" select l.LL_ID, l.LL_CODE " +
    	" from \tBUDGET b, TABLE_LOOKUP l" +
    	" WHERE b.LL_YEAR_ID = l.LL_ID" +
    	" AND b.PROJECT_ID = ?" +
    	" ORDER BY ORDER_NUMBER ";
    
    /**
     * Direct children of one lookup row, ordered by ORDER_NUMBER only.
     */
    private static final String SQL_GET_BUDGET_TYPE_BY_PARENT_ID = 
        	" select LL_ID, LL_CODE " +
        	" from \tTABLE_LOOKUP " +
        	" WHERE PARENT_LL_ID = ?" +
        	" ORDER BY ORDER_NUMBER ";
    
    /**
     * Return a map of ASSET_CATEGORY LookupItems to their ASSET_TYPEs for the
     * given project.
     * @param projectID
     * @return HashMap of asset category to the asset types of that category.
     */
    public static	HashMap<LookupItem, AssetType[]>	getAssetCategoryAssetTypeByProject ( long projectID )
    {
	// Rows arrive grouped by category, and a new LookupItem and list start whenever column 1
	// differs from prevId. Each row appends its AssetType and re-puts the current array, so the
	// map ends holding the complete array per category. Example: rows (7,t1),(7,t2),(3,t5) give
	// {cat7:[t1,t2], cat3:[t5]}. HashMap iteration does not follow the SQL order.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        HashMap<LookupItem, AssetType[]> map = new HashMap<LookupItem, AssetType[]>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_ASSET_CATEG_ASSET_TYPE_BY_PROJECT );
	    pstmt.setLong( 1, projectID );
	    rs = pstmt.executeQuery();
	    // Starting prevId at -1 makes the first row open a group, as long as no LL_ID equals -1.
	    long prevId = -1;
	    ArrayList<AssetType>	atList = null;
	    while ( rs.next() )
	    {
		if ( rs.getLong( 1 ) != prevId )
		{
		    atList = new ArrayList<AssetType>();
		    litem = new LookupItem();
		    litem.setId( new Long( rs.getLong( 1 ) ) );
		    litem.setCode( rs.getString( 2 ) );
		    litem.setDesc( rs.getString( 3 ) );

		    prevId = rs.getLong( 1 );
		}

		AssetType at = new AssetType();
		// Category id and name are copied into every AssetType so each entry carries its category
		// without needing the map key.
		at.setCategoryId( rs.getInt( 1 ) );
		at.setCategoryName( rs.getString( 2 ) );
		at.setAssetTypeId( new Long( rs.getLong( 4 ) ) );
		at.setAssetTypeName( rs.getString( 5 ) );
		at.setImagePath( rs.getString( 6 ) );
		at.setCatAssetJoinId( new Long( rs.getLong( 7 ) ) );
		atList.add( at );
		// The array is rebuilt on each row of a group, and the last put for a key holds all of
		// that category's types.
		map.put( litem, atList.toArray( new AssetType[0] ) );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return ( map );
    }


    /**
     * Return LookupItem[] containing ASSET_CATEGORY information for the
     * given project.
     * @param projectID
     * @return LookupItem[] of the asset_categories for the given project.
     */
    public static	LookupItem[]	getAssetCategoryLookupItemsByProject ( long projectID )
    {
	// Each category once, in display order; an empty array when the project has none, does not
	// exist, or the query fails.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        ArrayList<LookupItem> lookupList = new ArrayList<LookupItem>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_ASSET_CATEG_BY_PROJECT );
	    pstmt.setLong( 1, projectID );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		litem = new LookupItem();
		litem.setId( rs.getLong( 1 ) );
		litem.setCode( rs.getString( 2 ) );
		litem.setDesc( rs.getString( 3 ) );
		lookupList.add( litem );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return ( lookupList.toArray( new LookupItem[0] ) );
    }

    /**
     * Return the ASSET_CATEGORY.LL_ID for the given PROJECT_ID and category name.
     * @param projectId
     * @param catName
     * @return ASSET_CATEGORY LL_ID for the given project ID and category name.
     */
    public static	long	getAssetCategoryIdByProjectIdAndCategoryName (
									long projectId,
									String catName )
    {
	// catName must equal LL_CODE exactly, since it is neither uppercased here nor wrapped in
	// UPPER() in the SQL; -1 when absent or on failure.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long catId = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_ASSET_CATEGORY_ID_BY_PROJECT_ID_AND_CATEGORY_NAME );
	    pstmt.setLong( 1, projectId );
	    pstmt.setString( 2, catName );
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		catId = rs.getLong( 1 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return ( catId );
    }

    /**
     * Return LookupItem[] containing ASSET_TYPE_JOIN information based on
     * project_id and asset_category.
     * @param projectID
     * @param categoryID
     * @return LookupItem[]
     */
    public static	LookupItem[]	getAssetTypeJoinByProjectAndCategory ( long projectID, long categoryID )
    {
	// Item id is ASSET_CATEGORY_ASSET_TYPE_J_ID, code the asset type name and desc its
	// description.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	LookupItem litem = null;
        ArrayList<LookupItem> lookupList = new ArrayList<LookupItem>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_ASSET_TYPE_JOIN_BY_PROJECT_AND_CATEGORY );
	    pstmt.setLong( 1, projectID );
	    pstmt.setLong( 2, categoryID );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		litem = new LookupItem();
		litem.setId( rs.getLong( 1 ) );
		litem.setCode( rs.getString( 2 ) );
		litem.setDesc( rs.getString( 3 ) );
		lookupList.add( litem );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return ( lookupList.toArray( new LookupItem[0] ) );
    }
    
    /**
     * Return a array of Project comprised of some Facility Name
     * 
     * @param	personId
     * @return
     */
    public static	LookupItem[]	getProjects ( Long personId )
    {
    	// personId is unboxed by setLong, so a null argument throws inside the try and ends in the
    	// error page and an empty array. Only id and facility name (as code) are set on each item.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_PROJECTS );
    		pstmt.setLong( 1, personId );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("PROJECT_ID"));
    			litem.setCode(rs.getString("FACILITY_NAME"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }    
    
    /**
     * Return a array of Asset Types comprised of with select Project ID
     * @param	id
     * @return
     */
    public static	LookupItem[]	getAssetTypes ( long id )
    {
    	// Items get no id: desc holds the comma-joined ASSET_TYPE_ID string from group_concat and
    	// code the shared name, so callers must split desc to reach individual ids.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_ASSET_TYPES );
    		pstmt.setLong( 1, id );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setDesc(rs.getString("ASSET_TYPE_ID"));
    			litem.setCode(rs.getString("ASSET_TYPE_NAME"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }
    
    /**
     * Return a array of Asset comprised of with select Project ID
     * @param	id
     * @return
     */
    public static	LookupItem[]	getAssets ( long id )
    {
    	// Assets of one project with id and name only, sorted by name.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_ASSETS );
    		pstmt.setLong( 1, id );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("ASSET_ID"));
    			litem.setCode(rs.getString("ASSET_NAME"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }

    /**
     * Return a array of Persons assigned tasks
     * @param	projectId
     * @return
     */
    public static	LookupItem[]	getPersonsAssignedTasks ( long projectId )
    {
    	// First name goes into code and last name into desc.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_PERSONS_ASSIGNED_TASKS );
    		pstmt.setLong( 1, projectId );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("PERSON_ID"));
    			litem.setCode(rs.getString("FIRSTNAME"));
    			litem.setDesc(rs.getString("LASTNAME"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }
    
    /**
     * Return a array of Budget Year 
     * @param	projectId
     * @return
     */
    public static	LookupItem[]	getBudgetYearByProject ( long projectId )
    {
    	// Only years with an existing budget for the project; getBudgetNewYearByProject returns
    	// the remaining YEAR rows.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_BUDGET_YEAR_BY_PROJECT );
    		pstmt.setLong( 1, projectId );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("LL_ID"));
    			litem.setCode(rs.getString("LL_CODE"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }
    
    /**
     * Return a array of Budget type based on parent id 
     * @param	parentId
     * @return
     */
    public static	LookupItem[]	getBudgetTypeByParentId ( long parentId )
    {
    	// Only id and code are set; desc stays unset on each item.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_BUDGET_TYPE_BY_PARENT_ID );
    		pstmt.setLong( 1, parentId );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("LL_ID"));
    			litem.setCode(rs.getString("LL_CODE"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }
    
    private static String SQL_SELECT_CODE_BY_LLID =	" select LL_CODE from TABLE_LOOKUP  where LL_ID = ?"; 
    /**
     * YEAR rows not referenced by any BUDGET of the project; here the table name is matched
     * exactly as 'YEAR'.
     */
    private static final String SQL_GET_BUDGET_NEW_YEAR_BY_PROJECT = 
        	" select LL_ID, LL_CODE" +
        	" FROM TABLE_LOOKUP" + 
        	" WHERE table_def_id = (select table_def_id from table_def" +
        	" WHERE  table_def_name = 'YEAR')"+
        	" AND LL_ID not in" +
        	" ( select l.LL_ID  from \tBUDGET b, TABLE_LOOKUP l" +
        	" WHERE b.LL_YEAR_ID = l.LL_ID" +
        	" AND b.PROJECT_ID = ? )" +
        	" ORDER BY ORDER_NUMBER ";
    /**
     * get LL_CODE value by TABLE_LOOKUP LL_ID
     * @param id
     * @return LL_CODE
     */
    
    public static String getCodeById ( long id )
    {
	// Returns "" when no row has this id or on failure.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	String code = "";

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_CODE_BY_LLID );
	    pstmt.setLong( 1, id);
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	code = rs.getString( 1 );
	    	}   
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return code;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return code;
    }
    /**
     * Return New Budgets Year by project id
     * @param projectId
     * @return LookupItem[]
     */
    public static	LookupItem[]	getBudgetNewYearByProject ( long projectId )
    {
    	// Every YEAR lookup row except those already referenced by a budget of the given project,
    	// in ORDER_NUMBER order.
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	LookupItem litem = null;
	    ArrayList<LookupItem> rsList = new ArrayList<LookupItem>();

    	try
    	{
    		conn = getConnection();
    		pstmt = conn.prepareStatement( SQL_GET_BUDGET_NEW_YEAR_BY_PROJECT );
    		pstmt.setLong( 1, projectId );
    		rs = pstmt.executeQuery();

    		while ( rs.next() )
    		{
    			litem = new LookupItem();
    			litem.setId(rs.getLong("LL_ID"));
    			litem.setCode(rs.getString("LL_CODE"));
    			rsList.add( litem );
    		}
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}
    	finally
    	{
    		closeResources( conn, pstmt, rs );
    	}
    	return ( rsList.toArray( new LookupItem[0] ) );
    }
    
    
    private static String SQL_SELECT_PARENT_ID_BY_LLID =	" select PARENT_LL_ID from TABLE_LOOKUP  where LL_ID = ?"; 
    /**
     * get PARENT_LL_ID value by TABLE_LOOKUP LL_ID
     * @param id
     * @return PARENT_LL_ID, or null if there is none
     */
    
    public static Long getParentLLIDById ( long id )
    {
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	// null stands for a root row, no row with this id, or a failure.
	Long parentId = null;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_SELECT_PARENT_ID_BY_LLID );
	    pstmt.setLong( 1, id);
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
	    	// getLong returns 0 for SQL NULL, so the column is first read as a string to tell a
	    	// NULL parent apart from a real parent id.
	    	if (rs.getString( 1 ) != null ) {
	    		parentId = new Long(rs.getLong(1));
	    	}
	    	}   
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return parentId;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return parentId;
    }
    
    
    private static String SELECT_LOOKUP_ITEM_BY_LLID =
	" select LL_ID, LL_CODE, LL_DESCRIPTION from TABLE_LOOKUP "+ 
	" where LL_ID = ?"; 

    /**
     * Return the LookupItem info given a LL_ID
     * @param id
     * @return LookupItem, or null if not found
     **/
    public static LookupItem getLookupItemById ( long id )
    {
	// null when no row has this id or on failure; otherwise a LookupItem with id, code and
	// description but no level or parent.
	LookupItem litem = null;
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LOOKUP_ITEM_BY_LLID );
	    pstmt.setLong( 1, id);
	    rs = pstmt.executeQuery();
	    if (rs.next())
	    {
			litem = new LookupItem();
			litem.setId( rs.getLong( "LL_ID" ) );
			litem.setCode( rs.getString( "LL_CODE" ) );
			litem.setDesc( rs.getString( "LL_DESCRIPTION" ) );	    	
	    } 
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return litem;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	
	return litem;
    }
    
    /**
     * Matches the YEAR row whose code equals the database server's current year as formatted by
     * MySQL date_format with '%Y' (four digits). upper() on table_def_name makes the table match
     * independent of stored case.
     */
    private static final String SQL_GET_CURRENT_YEAR_LI_ID =
    	"select ll_id " +
    	"  from table_lookup " +
    	" where ll_code = date_format( now(), '%Y' ) " +
    	"   and table_def_id = ( select table_def_id " +
    	"						   from table_def " +
    	"						  where upper( table_def_name ) = 'YEAR' )";
    /**
     * Return the TABLE_LOOKUP.LL_ID for the current year
     * @return current year's LL_ID
     */
    public static	long	getCurrentYearLookupItemID ()
    {
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	// Stays -1 when the YEAR table has no row for the current year or the query fails.
	long liID = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_GET_CURRENT_YEAR_LI_ID );
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		liID = rs.getLong( 1 );
	    }     
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( liID );
    }
    
    /**
     * distinct leaves one entry per path; a NULL path would come back as a single null element.
     */
    private static final String SQL_GET_ALL_ASSET_TYPE_IMAGE_PATHS =
    	" select distinct a.ASSET_TYPE_IMAGE_PATH " +
    	"   from ASSET_TYPE a ";
    /**
     * Return all possible ASSET_TYPE image paths.
     * @return String[] of unique ASSET_TYPE image paths.
     */
    public static	String[]	getAllAssetTypeImagePaths ()
    {
	// Empty array when there are no asset types or on failure.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	ArrayList<String> pathList = new ArrayList<String>();

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SQL_GET_ALL_ASSET_TYPE_IMAGE_PATHS );
	    rs = pstmt.executeQuery();
	    while ( rs.next() )
	    {
		String path = rs.getString( 1 );
		pathList.add( path );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}
	return ( pathList.toArray( new String[0] ) );
    }
    
    /**
     * Same filter as SELECT_LL_ID_BY_LL_CODE_TABLE_NAME_AND_PARENT: table by name, code ignoring
     * case, and one parent.
     */
    private static final String SELECT_LL_ID_BY_LL_CODE_AND_TABLE_NAME_AND_PARENT_ID =
   	"select LL_ID " +
   	"  from TABLE_LOOKUP " +
   	" where TABLE_DEF_ID = ( select TABLE_DEF_ID " +
           "                          from TABLE_DEF " +
           "                         where TABLE_DEF_NAME = ? ) " +
   	"   and UPPER( LL_CODE ) = ? " +
   	"   AND PARENT_LL_ID = ?";
    /**
     * Return the TABLE_LOOKUP.LL_ID given an enum table name, LL_CODE
     * description and a parent ID.
     * @param tableName
     * @param llCode
     * @param parentId
     * @return LL_ID of the given enum table and LL_CODE description
     **/
    public static long getLLIDByTableNameAndLLCodeAndParentId ( String tableName,
     						     String llCode, long parentId )
    {
	// For equal arguments this returns the same id as getLLIDByTableNameLLCodeAndParent, since
	// both SQL strings filter on the same three conditions; -1 when absent or on failure.
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	long id = -1;

	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LL_ID_BY_LL_CODE_AND_TABLE_NAME_AND_PARENT_ID );
	    pstmt.setString( 1, tableName.toUpperCase() );
	    pstmt.setString( 2, llCode.toUpperCase() );
	    pstmt.setLong(3, parentId);
	    rs = pstmt.executeQuery();
	    if ( rs.next() )
	    {
		id = rs.getLong( 1 );
	    }
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}

	return ( id );
    }
    
    /**
     * Filters by numeric table id rather than by name, and compares the code exactly without
     * UPPER().
     */
    private static String SELECT_LL_ID_BY_TABLE_ID_AND_LL_CODE =
    	" select LL_ID from TABLE_LOOKUP  where TABLE_DEF_ID = ? " +
    	" AND LL_CODE = ? ";
    
    /**
     * Return the ll_id by table id and ll_code
     * 
     * @param tableId
     * @param llCode
     * @return long
     */
    public static long getLLIDByTableIDAndLLCode ( long tableId, String llCode )
    {
	// -1 when no row matches or on failure; llCode is passed unchanged, so the caller controls
	// case.
	long id = -1;	
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	try
	{
	    conn = getConnection();
	    pstmt = conn.prepareStatement( SELECT_LL_ID_BY_TABLE_ID_AND_LL_CODE );
	    pstmt.setLong(1, tableId);
	    pstmt.setString( 2, llCode );
	    rs = pstmt.executeQuery();
	    if (rs.next()) {
	    	id = rs.getLong( "LL_ID" );
	    } 
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	    Navigation.showErrorPage( e );
	    return id;
	}
	finally
	{
	    closeResources( conn, pstmt, rs );
	}	
	return id;
    }

}
