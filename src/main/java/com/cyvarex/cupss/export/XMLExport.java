/*
 * Writes a project as a zip holding one deflate-compressed cupss.xml entry, streamed through a
 * StAX writer by XMLExportDAO. The public method sets up the file, zip and writer, shows the
 * progress bar and hands the writer to writeXMLExport. That method emits the cupss root,
 * suppliers, manufacturers and a projects element for the given project and financial years.
 * Exceptions are printed and shown through Navigation, and the finally block closes the entry and
 * streams.
 */
package com.cyvarex.cupss.export;

import com.cyvarex.cupss.dao.XMLExportDAO;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.io.FileOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

public class XMLExport {
	
/*****************************************************************
 * Public static properties
 ****************************************************************/
	public static final int ZIP_COMPRESSION_LEVEL = 9;
	public static final String XML_FILE_NAME = "cupss.xml";
	
	/**
	 * Computed once at class load from the working directory, e.g. C:\cupss gives
	 * C:\cupss\xmlschema\cupss.xsd; it becomes the root's xsi:noNamespaceSchemaLocation.
	 */
	public static final String fileDir = System.getProperty("user.dir") + "\\xmlschema\\cupss.xsd";
	
/*****************************************************************
 * Public methods
 ****************************************************************/
    /**
     * XML export method
     * 
     * @param fileName
     * @param projectId
     */
	public static String generateXMLExport(String fileName, Long projectId, Long[] capitalFinancialYears, String[] ombcReplacementFinancialYears) {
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
    
    	    ZipEntry zipEntry = new ZipEntry(XML_FILE_NAME);
    	    zipStream.putNextEntry(zipEntry);
            
    	    Navigation.showProgressBar();
    	    // writeXMLExport itself advances the bar four times out of this maximum of ten.
    	    Navigation.setProgressBarMaxValue(10);
    	    
            writeXMLExport(xml, projectId, capitalFinancialYears, ombcReplacementFinancialYears);
            
            // Pushes the writer's buffered XML into the zip; the cupss.xml entry is completed only
            // by closeEntry in the finally block.
            xml.flush();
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
		
		// Returned unchanged even when the export failed.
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
	private static void writeXMLExport(XMLStreamWriter xml, Long projectId, Long[] capitalFinancialYears, String[] ombcReplacementFinancialYears) throws Exception {
		
		Navigation.increaseProgressBarValue();
		
        xml.writeStartDocument();
        xml.writeStartElement("cupss");
        xml.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        // Must come straight after the root start tag and namespace, since StAX only accepts
        // attributes before any child content is written.
        xml.writeAttribute("xsi:noNamespaceSchemaLocation", fileDir);
		
		// Generate Suppliers
        XMLExportDAO.generateSuppliersXML(xml);
        
        Navigation.increaseProgressBarValue();
        
        XMLExportDAO.generateManufacturersXML(xml);
        
        Navigation.increaseProgressBarValue();
        
        xml.writeStartElement("projects");
        // The projects wrapper is written here, and the DAO fills it for the one project, passing
        // both financial-year arrays through.
        XMLExportDAO.generateProjectsXML(xml, projectId, capitalFinancialYears, ombcReplacementFinancialYears);
        xml.writeEndElement();
        
        // Closes the cupss root element.
        xml.writeEndElement();
        
        Navigation.increaseProgressBarValue();
	}
}
