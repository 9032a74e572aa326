/*
 * Writes a project as a zipped KML file: the public method opens the file, a deflate-compressed
 * zip stream and a StAX writer on that stream, and the private writer then fills the doc.kml entry
 * through KMLExportDAO while advancing a four-step progress bar. The style step returns icon file
 * names, which are copied from the classpath under /img/ into files/ entries of the same zip.
 * Errors are printed and shown through Navigation, and the streams are closed in the finally
 * block.
 */
package com.cyvarex.cupss.export;

import com.cyvarex.cupss.dao.KMLExportDAO;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

public class KMLExport {
	
/*****************************************************************
 * Public static properties
 ****************************************************************/
	public static final int ZIP_COMPRESSION_LEVEL = 9;
	public static final String KML_FILE_NAME = "doc.kml";

/*****************************************************************
 * Public methods
 ****************************************************************/
    /**
     * KML export method
     * 
     * @param fileName
     * @param projectId
     * @param projectName
     */
	public static String generateKMLExport(String fileName, Long projectId, String projectName) {
		// Declared outside the try so the finally block can close whatever was opened; a close
		// call on a still-null reference throws there and is swallowed.
		FileOutputStream fos = null;
		ZipOutputStream zipStream = null;
		XMLStreamWriter xml = null;
		
		try {
    		// retrieve an XMLStreamWriter
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            fos = new FileOutputStream(fileName);
            zipStream = new ZipOutputStream(fos);
            xml = factory.createXMLStreamWriter(zipStream);
            
            // place the output snapshot in the zip stream.
            // use compression.
            zipStream.setMethod(ZipOutputStream.DEFLATED);
    	    zipStream.setLevel(Deflater.BEST_COMPRESSION);
    
    	    ZipEntry zipEntry = new ZipEntry(KML_FILE_NAME);
    	    zipStream.putNextEntry(zipEntry);
            
    	    Navigation.showProgressBar();
    	    // Matches the four increaseProgressBarValue calls in writeKMLExport, so the bar is
    	    // full once the KML is written.
    	    Navigation.setProgressBarMaxValue(4);
    	    
            ArrayList<String> images = writeKMLExport(xml, projectId, projectName, fileName);
            
            // The writer's buffered output must reach the zip before closeEntry, or the tail of
            // doc.kml would not land in that entry; XMLStreamWriter.close does not close the
            // underlying stream, so the zip stays open for the icons.
            xml.flush();
            zipStream.flush();
            zipStream.closeEntry();
            xml.close();
            
            // place the icon files in the zip
            for (String image : images) {
            	zipEntry = new ZipEntry("files/" + image);
        	    zipStream.putNextEntry(zipEntry);
            	
                // Copies in chunks of up to 10240 bytes: a 25,000-byte icon takes reads of 10240,
                // 10240 and 4520, then -1 ends the loop.
                byte[] buffer = new byte[10240];
        		BufferedInputStream in = new BufferedInputStream(KMLExport.class.getResourceAsStream("/img/" + image));
        		int length;
        		while((length = in.read(buffer)) != -1) {
        			zipStream.write(buffer, 0, length);
        		}
    			in.close();
    			zipStream.closeEntry();
            }
            zipStream.flush();
    		
        } catch (Exception ex) {
            ex.printStackTrace();
            Navigation.showErrorPage(ex);
        } finally {
        	try { zipStream.closeEntry(); } catch (Exception ex) { }
        	try { xml.close(); } catch (Exception ex) { }
        	try { zipStream.close(); } catch (Exception ex) { }
        	try { fos.close(); } catch (Exception ex) { }
        	
        	Navigation.hideProgressBar();
        }
		
		// Returned unchanged whether or not an exception was caught.
		return fileName;
	}

/*****************************************************************
 * Private static methods
 ****************************************************************/
	/**
	 * Method that actually handles the generation of the export file.
	 * @param xml
	 * @param projectId
	 * @throws Exception
	 */
	private static ArrayList<String> writeKMLExport(XMLStreamWriter xml, Long projectId, String projectName, String fileName) throws Exception {
		ArrayList<String> images = new ArrayList<String>();
		
		Navigation.increaseProgressBarValue();
		
        xml.writeStartDocument();
        // Nesting is kml, then Document with its name, the styles, and a Folder holding the
        // project name, assets and asset links; the three end tags below close them in reverse.
        xml.writeStartElement("kml");
        xml.writeNamespace("xmlns", "http://earth.google.com/kml/2.2");

        xml.writeStartElement("Document");
        xml.writeStartElement("name");
        xml.writeCharacters(fileName);
		xml.writeEndElement();
		
		// Generate Styles
		images = KMLExportDAO.generateStyleKML(xml, projectId);
		
		Navigation.increaseProgressBarValue();
		
		xml.writeStartElement("Folder");
        xml.writeStartElement("name");
        xml.writeCharacters(projectName);
		xml.writeEndElement();
		
		// Generate Project Assets
		KMLExportDAO.generateAssetKML(xml, projectId);
		
		Navigation.increaseProgressBarValue();
		
		// Generate AssetLinks
		KMLExportDAO.generateAssetLinkKML(xml, projectId);

		xml.writeEndElement(); // Folder end tag
        xml.writeEndElement(); // Document end tag
        xml.writeEndElement(); // kml end tag
        
        Navigation.increaseProgressBarValue();
        
        return images;
	}
}
