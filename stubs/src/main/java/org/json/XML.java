// Stand-in for org.json.XML, the XML-to-JSON converter of the org.json library. Android's own org.json has no XML
// class, and the served org.json:json jar would also bring its own JSONObject/JSONArray, shadowing Android's. This
// small converter builds Android's JSONObject from an XML text with the platform's pull parser; only what the
// app calls (toJSONObject).
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Pattern;

public final class XML {

    /** Key under which the text of an element that also has attributes or child elements is kept. */
    private static final String CONTENT = "content";

    private static final Pattern INTEGER = Pattern.compile("-?(0|[1-9][0-9]{0,17})");
    private static final Pattern DECIMAL = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

    private XML() {
    }

    /**
     * Converts an XML text to a JSONObject. Each element becomes a key of its parent: an element with only text
     * becomes that text's value, an empty one "", and any other a JSONObject of its attributes and child elements,
     * with its own text under "content". Sibling elements of the same name become a JSONArray. Text that reads as
     * true/false or as a number (without leading zeros) becomes a Boolean or a number.
     */
    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject root = new JSONObject();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(string));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    root.accumulate(parser.getName(), readElement(parser));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException("Malformed XML: " + e.getMessage());
        }
        return root;
    }

    /** Reads the element at the parser's START_TAG, leaving the parser on its END_TAG. */
    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.accumulate(parser.getAttributeName(i), stringToValue(parser.getAttributeValue(i)));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                element.accumulate(parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unclosed element");
            }
        }
        String content = text.toString().trim();
        if (element.length() == 0) {
            return content.isEmpty() ? "" : stringToValue(content);
        }
        if (!content.isEmpty()) {
            element.accumulate(CONTENT, stringToValue(content));
        }
        return element;
    }

    private static Object stringToValue(String value) {
        if ("true".equalsIgnoreCase(value)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(value)) {
            return Boolean.FALSE;
        }
        if (INTEGER.matcher(value).matches()) {
            return Long.valueOf(value);
        }
        if (DECIMAL.matcher(value).matches()) {
            double number = Double.parseDouble(value);
            if (!Double.isInfinite(number)) {
                return number;
            }
        }
        return value;
    }
}
