/*
 * Stands in for the help set of Oracle Help for Java, which no package registry serves.
 * It reads a help set file in a plain format: a properties file whose key "title" names the
 * help set and whose key "map" names a map file beside it; the map file lists each topic as
 * "topic id=page", the page relative to the map file.
 */
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class HelpSet {
	private final String title;
	private final URL mapURL;
	private final Properties map = new Properties();

	/**
	 * Reads the help set file and its map; a missing file or a missing "map" key throws IOException.
	 */
	public HelpSet(URL url) throws IOException {
		Properties hs = load(url);
		String mapName = hs.getProperty("map");
		if (mapName == null) {
			throw new IOException("No map in help set " + url);
		}
		title = hs.getProperty("title", url.toString());
		mapURL = new URL(url, mapName);
		map.putAll(load(mapURL));
	}

	private static Properties load(URL url) throws IOException {
		Properties p = new Properties();
		try (InputStream in = url.openStream()) {
			p.load(in);
		}
		return p;
	}

	public String getTitle() {
		return title;
	}

	/** Topic ids in sorted order. */
	public Set<String> getTopicIds() {
		return new TreeSet<String>(map.stringPropertyNames());
	}

	/**
	 * The page of a topic, or null for an unknown topic.
	 */
	public URL getTopicURL(String topicId) throws IOException {
		String page = topicId == null ? null : map.getProperty(topicId);
		return page == null ? null : new URL(mapURL, page);
	}
}
