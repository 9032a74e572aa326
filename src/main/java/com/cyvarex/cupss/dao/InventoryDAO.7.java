package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Data access for inventory records that link suppliers, manufacturers and models through the
 * SUPPLIER_MANUF_J and SUPPLIER_MANUF_MODEL_J join tables.
 */
public class InventoryDAO extends BaseDAO {

	/**
	 * Returns the model join id, or null when modelNum is null or empty or when an error was
	 * reported. With a caller's connection, committing or rolling back is left to the caller.
	 */
	public static Long updateSupplManufJoin(SupplierManufacturer smInfo, String modelNum, String userName, Connection dbConn){

		Connection conn = null;
		PreparedStatement pstmt=null;

		ResultSet rs = null;
		long manuId=0;
		long suppId=0;
		Long manuSuppJoinId = null;
		Long supplManuModelJId = null;

		try{
			if (dbConn != null) {
				conn = dbConn;
			}
			else {
				conn = getConnection();      
			}
			
			// All inserts and updates below form one unit, so a failure part way through can be
			// rolled back as a whole.
			conn.setAutoCommit(false);
			
			// A non-empty name means a new manufacturer row is inserted. Otherwise the existing id
			// from smInfo is used as given.
			if(smInfo.getManufacturerName() != null && !smInfo.getManufacturerName().equals("")){
				
				pstmt = conn.prepareStatement(" INSERT INTO MANUFACTURER (MANUFACTURER_NAME, CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				
				pstmt.setString(1, smInfo.getManufacturerName());
				pstmt.setString(2, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					manuId = rs.getInt(1);
				}
				rs.close();
				pstmt.close();				
			}
			else{
				manuId = smInfo.getManufacturerId();
			}

			// A non-empty supplier name creates a new supplier. An address id of 0 marks an
			// address that is not yet saved, so it is inserted first and linked.
			if(smInfo.getSupplierName() != null && !smInfo.getSupplierName().equals("")){
				Long addressId = null;
				// make sure that a new address object has been created
				if(smInfo.getSupplierAddress().getAddressId() != null && smInfo.getSupplierAddress().getAddressId() == 0){
					addressId = SetupDAO.insertAddress(conn, smInfo.getSupplierAddress(), userName);
				}
				pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER (SUPPLIER_NAME, ADDRESS_ID, CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				
				pstmt.setString(1, smInfo.getSupplierName());
				if (addressId != null){
					pstmt.setLong(2, addressId);					
				}
				else{
					// With no new address, the supplier row is stored with a null ADDRESS_ID.
					pstmt.setNull(2, Types.INTEGER);
				}
				pstmt.setString(3, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					suppId = rs.getInt(1);
				}
				rs.close();
				pstmt.close();
				
			}
			else{
				suppId = smInfo.getSupplierId();
				
				// This lookup does not receive conn, so it cannot see rows written earlier in this
				// transaction.
				Address address = InventoryDAO.getAddressBySupplierID(suppId);
				// An existing supplier with no address gets a new address row, and the supplier is
				// pointed at it. A supplier that already has an address has that row updated in
				// place.
				if((address == null) && (smInfo.getSupplierAddress() != null) 
						&& (smInfo.getSupplierAddress().getAddressId() != null) && (smInfo.getSupplierAddress().getAddressId() == 0)){
					
					Long addressID = SetupDAO.insertAddress(conn, smInfo.getSupplierAddress(), userName);
					
					pstmt = conn.prepareStatement(" UPDATE SUPPLIER "
							+ " SET ADDRESS_ID = ?, "
							+ "  LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE SUPPLIER_ID = ? ");
						
						pstmt.setLong(1, addressID);
						pstmt.setString(2, userName);
						pstmt.setLong(3, smInfo.getSupplierId());
						pstmt.executeUpdate();
						pstmt.close();
				}
				else if(smInfo.getSupplierAddress() != null){
					pstmt = conn.prepareStatement(" UPDATE ADDRESS "
						+ " SET ADDRESS_LINE1 = ? , CITY = ? , LL_STATE_ID = ?, ZIP = ?, "
						+ " PHONE1 = ?, FAX = ?, LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE ADDRESS_ID = (SELECT ADDRESS_ID FROM SUPPLIER WHERE SUPPLIER_ID = ? );  ");
					
					if(smInfo.getSupplierAddress().getAddress() != null){
						pstmt.setString(1, smInfo.getSupplierAddress().getAddress());			
					}
					else{
						pstmt.setNull(1, Types.VARCHAR);
					}
					if(smInfo.getSupplierAddress().getCity() != null){
						pstmt.setString(2, smInfo.getSupplierAddress().getCity());			
					}
					else{
						pstmt.setNull(2, Types.VARCHAR);
					}
					// A state id of 0 is treated like a missing state and stored as null.
					if(smInfo.getSupplierAddress().getStateId() != null && smInfo.getSupplierAddress().getStateId() != 0){
						pstmt.setLong(3, smInfo.getSupplierAddress().getStateId());			
					}
					else{
						pstmt.setNull(3, Types.INTEGER);
					}
					if(smInfo.getSupplierAddress().getZipCode() != null){
						pstmt.setString(4, smInfo.getSupplierAddress().getZipCode());			
					}
					else{
						pstmt.setNull(4, Types.VARCHAR);
					}
					// Empty phone and fax strings are stored as null, unlike the address line,
					// city and zip, where only null becomes null.
					if(smInfo.getSupplierAddress().getPhone() != null && !smInfo.getSupplierAddress().getPhone().equals("")){
						pstmt.setString(5, smInfo.getSupplierAddress().getPhone());			
					}
					else{
						pstmt.setNull(5, Types.VARCHAR);
					}
					if(smInfo.getSupplierAddress().getFax() != null && !smInfo.getSupplierAddress().getFax().equals("")){
						pstmt.setString(6, smInfo.getSupplierAddress().getFax());			
					}
					else{
						pstmt.setNull(6, Types.VARCHAR);
					}
					pstmt.setString(7, userName);
					pstmt.setLong(8, suppId);
						
					pstmt.executeUpdate();
					pstmt.close();
				}
			}
			
			// The supplier/manufacturer pair is reused if it already exists, so repeated calls do
			// not add duplicate join rows.
			pstmt = conn.prepareStatement(" SELECT SUPPLIER_MANUF_J_ID "
				+ " FROM SUPPLIER_MANUF_J "
				+ " WHERE MANUFACTURER_ID = ? "
				+ " AND SUPPLIER_ID = ? ");
			pstmt.setLong(1, manuId);
			pstmt.setLong(2, suppId);
			rs = pstmt.executeQuery();
			
			if (rs.next()){
				// record exists in join table
				manuSuppJoinId = new Long(rs.getInt(1));				
			}
			else{
				rs.close();
				pstmt.close();
				// insert into the join table and take the new join id
				pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER_MANUF_J (MANUFACTURER_ID, SUPPLIER_ID,  CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				pstmt.setLong(1, manuId);
				pstmt.setLong(2, suppId);
				pstmt.setString(3, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					manuSuppJoinId = rs.getLong(1);
				}
				
			}
			
			// When no model is given, no model join is looked up or created, and the method
			// returns null.
			if(modelNum != null && !modelNum.equals("")){
				rs.close();
				pstmt.close();
				
				pstmt = conn.prepareStatement(" SELECT SUPPLIER_MANUF_MODEL_J_ID "
						+ " FROM SUPPLIER_MANUF_MODEL_J "
						+ " WHERE SUPPLIER_MANUF_J_ID=? "
						+ " AND MODEL=? ") ;
				
				pstmt.setLong(1, manuSuppJoinId);
				pstmt.setString(2, modelNum);
				rs = pstmt.executeQuery();
				
				if (rs.next()){
					supplManuModelJId = rs.getLong(1);
				}
				
				rs.close();
				pstmt.close();
				
				// A model row is inserted only when none exists for this join id and model.
				if((supplManuModelJId == null) || (supplManuModelJId == 0)){
					pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER_MANUF_MODEL_J (SUPPLIER_MANUF_J_ID, MODEL, "
							+ " CREATED_DT, CREATED_BY ) "
							+ " VALUES(?,?,NOW(),?) ", 
							PreparedStatement.RETURN_GENERATED_KEYS);
					
					pstmt.setLong(1, manuSuppJoinId);
					pstmt.setString(2, modelNum);
					pstmt.setString(3, userName);
					pstmt.executeUpdate();
					
					rs = pstmt.getGeneratedKeys();
					if (rs.next()){
						supplManuModelJId = rs.getLong(1);
					}
					rs.close();
					pstmt.close();
				}	
				
			}
			
			// Only a connection opened here is committed. A caller's connection is left for the
			// caller to commit.
			if (dbConn == null) {
				conn.commit();
			}

		}
		catch(Exception e){
			try {		
				conn.rollback();
			}
			catch (Exception exp){
				// do nothing.  Don't send inner exception to user
			}		
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		finally {
			try {
				// A connection opened here is closed here. A caller's connection is left open and
				// only the statement and result set are closed.
				if (dbConn == null) {
					closeResources(conn, pstmt, rs);
				}
				else {
					pstmt.close();
					rs.close();
				}
			}
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		return supplManuModelJId;
	
	}
	
}
