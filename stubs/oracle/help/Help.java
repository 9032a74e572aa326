/*
 * Stands in for the help window of Oracle Help for Java, which no package registry serves.
 * It opens no window: showTopic prints "[help] <topic id>: <page title>" and then the page's
 * text without tags to System.out, and "[help] unknown topic <id>" for a topic not in the set.
 */
package oracle.help;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.help.library.helpset.HelpSet;

public class Help {
	private static final Pattern TITLE = Pattern.compile("(?is)<title>(.*?)</title>");

	private final ArrayList<HelpSet> books = new ArrayList<HelpSet>();

	/**
	 * The browser class and the window options of the real help are not used here.
	 */
	public Help(Class<?> browserClass, boolean a, boolean b, boolean c, boolean d) {
	}

	public void addBook(HelpSet book) {
		books.add(book);
	}

	/**
	 * Prints the title and topic ids of each help set added.
	 */
	public void showNavigatorWindow() {
		for (HelpSet book : books) {
			System.out.println("[help] " + book.getTitle() + ": " + String.join(", ", book.getTopicIds()));
		}
	}

	public void showTopic(HelpSet book, String topicId) {
		try {
			URL page = book == null ? null : book.getTopicURL(topicId);
			if (page == null) {
				System.out.println("[help] unknown topic " + topicId);
				return;
			}
			String html;
			try (InputStream in = page.openStream()) {
				html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			Matcher m = TITLE.matcher(html);
			String title = m.find() ? text(m.group(1)).trim() : topicId;
			String body = html.replaceAll("(?is)<head>.*?</head>", "")
					.replaceAll("(?i)<br\\s*/?>|</(p|h[1-6]|li|div|tr)>", "\n");
			StringBuilder out = new StringBuilder("[help] " + topicId + ": " + title);
			for (String line : text(body).split("\n")) {
				line = line.replaceAll("\\s+", " ").trim();
				if (line.length() > 0) {
					out.append('\n').append(line);
				}
			}
			System.out.println(out);
		} catch (IOException e) {
			System.out.println("[help] cannot read topic " + topicId + ": " + e.getMessage());
		}
	}

	/** Drops tags and decodes the common entities. */
	private static String text(String html) {
		return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	public void dispose() {
		books.clear();
	}
}
