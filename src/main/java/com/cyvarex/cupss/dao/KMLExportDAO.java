/*
 * Writes KML fragments for one project's mapped assets to a caller-supplied XMLStreamWriter. Each
 * static method opens its own connection, runs one query bound to the project id, streams
 * elements, and closes resources in finally. The style method defines ids built from each icon
 * name (sn_, sh_, msn_) plus msn_line. The placemark methods reference these through styleUrl, so
 * the styles belong in the same document for the references to resolve. Errors are printed and
 * shown on the error page rather than rethrown, so a fragment may be left partly written.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.jambi.ui.Navigation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamWriter;

/**
 * This class contains the DB queries related to KML export of map attributes.
 *
 */
public class KMLExportDAO extends BaseDAO {
  /**
   * Distinct icon names for the project, with the same filters as the asset query so every asset
   * placemark finds a style. SUBSTRING(path, 15) is 1-based and keeps the path from its 15th
   * character on, so a 20-character path yields its last 6 characters.
   */
  private static final String SQL_SELECT_IMAGES_KML = 
      " select distinct SUBSTRING( a.ASSET_TYPE_IMAGE_PATH, 15 ) " +
      "   from ASSET_TYPE a, " +
             "ASSET_CATEGORY_ASSET_TYPE_J aj, " +
             "ASSET at " +
      "  where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
      "    and at.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID " +
      "    and at.PROJECT_ID = ? " +
      "    and at.LATITUDE is not null " +
      "    and at.LONGITUDE is not null " +
      "    and at.IS_SHOWN_IN_SCHEMATIC = 'Y' " +
      "  order by 1 ";
 
  /**
   * Column order is relied on by index: name, location, date, notes, then icon name derived
   * exactly as in the image query so the "#msn_" reference matches. Longitude comes before
   * latitude because KML coordinates are longitude,latitude. The null filters make both coordinate
   * columns safe to read.
   */
  private static final String SQL_SELECT_ASSET_KML = 
      " select at.ASSET_NAME, " +
      "\t\t at.ASSET_LOCATION, " +
      "        at.INSTALLATION_DT, at.NOTES, " +
      "        SUBSTRING( a.ASSET_TYPE_IMAGE_PATH, 15 ) as IMAGE_NAME, " +
      "        at.LONGITUDE, at.LATITUDE " +
      "   from ASSET_TYPE a, " +
             "ASSET_CATEGORY_ASSET_TYPE_J aj, " +
             "ASSET at " +
      "  where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
      "    and at.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID " +
      "    and at.PROJECT_ID = ? " +
      "    and at.LATITUDE is not null " +
      "    and at.LONGITUDE is not null " +
      "    and at.IS_SHOWN_IN_SCHEMATIC = 'Y' " +
      "  order by 1 ";
  
  /**
   * Joins ASSET twice through the link table, so a path is drawn only when both endpoints belong
   * to the project, have coordinates and are shown. Both placeholders take the same project id.
   */
  private static final String SQL_SELECT_ASSET_LINK_KML = 
      " select at1.LONGITUDE, at1.LATITUDE," +
      "        at2.LONGITUDE, at2.LATITUDE " +
      "   from ASSET at1, ASSET at2, ASSET_SCHEMATIC_LINK l " +
      "  where l.ASSET_ID_FROM = at1.ASSET_ID " +
      "    and l.ASSET_ID_TO = at2.ASSET_ID " +
      "    and at1.PROJECT_ID = ? " +
      "    and at2.PROJECT_ID = ? " +
      "    and at1.LATITUDE is not null " +
      "    and at2.LATITUDE is not null " +
      "    and at1.LONGITUDE is not null " +
      "    and at2.LONGITUDE is not null " +
      "    and at1.IS_SHOWN_IN_SCHEMATIC = 'Y' " +
      "    and at2.IS_SHOWN_IN_SCHEMATIC = 'Y' " +
      "  order by 1 ";

  /**
   * Writes out the needed style xml for each distinct asset icon.
   * 
   * @param xml <code>XMLStreamWriter</code> instance
   * @param projectId CUPSS Project Id
   * @return List of icon image names
   */
  public static ArrayList< String > generateStyleKML(XMLStreamWriter xml, Long projectId) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // Collects each icon name in query order; on failure it holds the names read so far, and it is
    // empty for a project without mapped assets.
    ArrayList< String > res = new ArrayList< String >( );
    
    try {
      conn = getConnection( );
      pstmt = conn.prepareStatement( SQL_SELECT_IMAGES_KML );
      pstmt.setLong( 1, projectId );
      rs = pstmt.executeQuery( );
      // Each icon gets three elements: a normal style at scale 1.3, a highlight style at 1.5, and
      // a StyleMap pairing them under "normal" and "highlight" keys.
      while ( rs.next( ) ) {
        String fname = rs.getString( 1 );
        res.add( fname );
        xml.writeStartElement("Style");
          xml.writeAttribute("id", "sn_" + fname);
          xml.writeStartElement("IconStyle");
            xml.writeStartElement("scale");
              xml.writeCharacters( "1.3" );
            xml.writeEndElement( );
            xml.writeStartElement("Icon");
              xml.writeStartElement("href");
                // The icon is referenced as a relative "files/" path, and the returned list holds
                // the same names.
                xml.writeCharacters( "files/" + fname );
              xml.writeEndElement( );
            xml.writeEndElement( );
          xml.writeEndElement( );
          xml.writeStartElement("LabelStyle");
            xml.writeStartElement("color");
              // KML colors are aabbggrr hex, so ff00ff00 is fully opaque green.
              xml.writeCharacters( "ff00ff00" );
            xml.writeEndElement( );
          xml.writeEndElement( );
        xml.writeEndElement( );
        xml.writeStartElement("Style");
          xml.writeAttribute("id", "sh_" + fname);
          xml.writeStartElement("IconStyle");
            xml.writeStartElement("scale");
              xml.writeCharacters( "1.5" );
            xml.writeEndElement( );
            xml.writeStartElement("Icon");
              xml.writeStartElement("href");
                xml.writeCharacters( "files/" + fname );
              xml.writeEndElement( );
            xml.writeEndElement( );
          xml.writeEndElement( );
          xml.writeStartElement("LabelStyle");
            xml.writeStartElement("color");
              xml.writeCharacters( "ff00ff00" );
            xml.writeEndElement( );
          xml.writeEndElement( );
        xml.writeEndElement( );
        xml.writeStartElement("StyleMap");
          xml.writeAttribute("id", "msn_" + fname);
          xml.writeStartElement("Pair");
            xml.writeStartElement("key");
              xml.writeCharacters( "normal" );
            xml.writeEndElement( );
            xml.writeStartElement("styleUrl");
              xml.writeCharacters( "#sn_" + fname );
            xml.writeEndElement( );
          xml.writeEndElement( );
          xml.writeStartElement("Pair");
            xml.writeStartElement("key");
              xml.writeCharacters( "highlight" );
            xml.writeEndElement( );
            xml.writeStartElement("styleUrl");
              xml.writeCharacters( "#sh_" + fname );
            xml.writeEndElement( );
          xml.writeEndElement( );
        xml.writeEndElement( );
      }
      
      // The line styles are written once after the loop, even when no icon rows came back, because
      // the path placemarks always point to "#msn_line".
      xml.writeStartElement("Style");
        xml.writeAttribute("id", "sn_line");
        xml.writeStartElement("LineStyle");
          xml.writeStartElement("color");
            xml.writeCharacters( "ff00ff00" );
          xml.writeEndElement( );
          xml.writeStartElement("width");
            xml.writeCharacters( "2" );
          xml.writeEndElement( );
        xml.writeEndElement( );
      xml.writeEndElement( );
      xml.writeStartElement("Style");
        xml.writeAttribute("id", "sh_line");
        xml.writeStartElement("LineStyle");
          xml.writeStartElement("color");
            xml.writeCharacters( "ff00ff00" );
          xml.writeEndElement( );
          xml.writeStartElement("width");
            xml.writeCharacters( "2" );
          xml.writeEndElement( );
        xml.writeEndElement( );
      xml.writeEndElement( );
      xml.writeStartElement("StyleMap");
        xml.writeAttribute("id", "msn_line");
        xml.writeStartElement("Pair");
          xml.writeStartElement("key");
            xml.writeCharacters( "normal" );
          xml.writeEndElement( );
          xml.writeStartElement("styleUrl");
            xml.writeCharacters( "#sn_line" );
          xml.writeEndElement( );
        xml.writeEndElement( );
        xml.writeStartElement("Pair");
          xml.writeStartElement("key");
            xml.writeCharacters( "highlight" );
          xml.writeEndElement( );
          xml.writeStartElement("styleUrl");
            xml.writeCharacters( "#sh_line" );
          xml.writeEndElement( );
        xml.writeEndElement( );
      xml.writeEndElement( );
    } catch (Exception e) {
      e.printStackTrace( );
      // Not rethrown: the method still returns the partial list, and any elements already written
      // stay in the stream.
      Navigation.showErrorPage( e );
    } finally {
      closeResources( conn, pstmt, rs );
    }
    return res;
  }

  /**
   * Generates the KML fragment needed to draw an asset placemark. Marker icon is based on the 
   * asset type image.
   * 
   * @param xml <code>XMLStreamWriter</code> instance
   * @param projectId CUPSS Project Id
   */
  public static void generateAssetKML(XMLStreamWriter xml, Long projectId) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    try {
      conn = getConnection( );
      pstmt = conn.prepareStatement( SQL_SELECT_ASSET_KML );
      pstmt.setLong( 1, projectId );

      rs = pstmt.executeQuery( );
      // One Placemark per asset row, in asset-name order.
      while ( rs.next( ) ) {
        xml.writeStartElement("Placemark");
          xml.writeStartElement("name");
            xml.writeCharacters( rs.getString( 1 ) );
          xml.writeEndElement( );
          xml.writeStartElement("description");
            // The description is written as one CDATA section, so the bold tags reach the viewer
            // as markup.
            xml.writeCData("<b>Location: </b>" + rs.getString( 2 )
                + "<b>Installation Date: </b>" + rs.getString( 3 )
                + "<b>Notes: </b>" + rs.getString( 4 ));
          xml.writeEndElement( );
          xml.writeStartElement("styleUrl");
            // Matches the StyleMap id "msn_" plus icon name written by generateStyleKML for the
            // same project.
            xml.writeCharacters( "#msn_" + rs.getString( 5 ) );
          xml.writeEndElement( );
          xml.writeStartElement("Point");
            xml.writeStartElement("coordinates");
              // toPlainString keeps the decimal out of exponent form (1E-7 becomes 0.0000001).
              // Together with the next lines it yields "longitude,latitude,0", e.g.
              // "-77.03,38.89,0".
              xml.writeCharacters( rs.getBigDecimal( 6 ).toPlainString( ) );
              xml.writeCharacters( "," );
              xml.writeCharacters( rs.getBigDecimal( 7 ).toPlainString( ) );
              xml.writeCharacters( ",0" );
            xml.writeEndElement( );
          xml.writeEndElement( );
        xml.writeEndElement( );
      }
    } catch (Exception e) {
      e.printStackTrace( );
      Navigation.showErrorPage( e );
    } finally {
      closeResources( conn, pstmt, rs );
    }
  }

  /**
   * Generates the KML fragment needed to draw asset connection paths.
   * 
   * @param xml <code>XMLStreamWriter</code> instance
   * @param projectId CUPSS Project Id
   */
  public static void generateAssetLinkKML(XMLStreamWriter xml, Long projectId) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    try {
      conn = getConnection( );
      pstmt = conn.prepareStatement( SQL_SELECT_ASSET_LINK_KML );
      pstmt.setLong( 1, projectId );
      // Both endpoint assets must belong to the same project, so the one id fills both
      // placeholders.
      pstmt.setLong( 2, projectId );

      // Paths have no name of their own, so they are numbered in query order.
      int pIdx = 1;
      rs = pstmt.executeQuery( );
      while ( rs.next( ) ) {
        xml.writeStartElement("Placemark");
          xml.writeStartElement("name");
            // Post-increment makes the first path "Path1", the second "Path2".
            xml.writeCharacters( "Path" + pIdx++ );
          xml.writeEndElement( );
          xml.writeStartElement("styleUrl");
            xml.writeCharacters( "#msn_line" );
          xml.writeEndElement( );
          xml.writeStartElement("LineString");
            // A tessellate value of 1 tells the viewer to let the line follow the terrain.
            xml.writeStartElement("tessellate");
              xml.writeCharacters( "1" );
            xml.writeEndElement( );
            xml.writeStartElement("coordinates");
              xml.writeCharacters( rs.getBigDecimal( 1 ).toPlainString( ) );
              xml.writeCharacters( "," );
              xml.writeCharacters( rs.getBigDecimal( 2 ).toPlainString( ) );
              // The space separates the two coordinate tuples, giving "lon1,lat1,0 lon2,lat2,0"
              // for a two-point line.
              xml.writeCharacters( ",0 " );
              xml.writeCharacters( rs.getBigDecimal( 3 ).toPlainString( ) );
              xml.writeCharacters( "," );
              xml.writeCharacters( rs.getBigDecimal( 4 ).toPlainString( ) );
              xml.writeCharacters( ",0" );
            xml.writeEndElement( );
          xml.writeEndElement( );
        xml.writeEndElement( );
      }
    } catch (Exception e) {
      e.printStackTrace( );
      // As in the other methods, the error is reported but not rethrown, so placemarks written
      // before the failure remain.
      Navigation.showErrorPage( e );
    } finally {
      closeResources( conn, pstmt, rs );
    }
  }

}
