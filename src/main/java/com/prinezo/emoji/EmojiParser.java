/*
 * Loads emoji definitions from the asset "emoji.xml" into a map from code-point sequences to hex
 * code strings. The definitions are loaded once, through a lazily created shared instance.
 * encodeEmojis uses the map to turn text into a form where each known emoji becomes "[e]code[/e]".
 * Two-code-point emojis are preferred over single ones. The parse also fills a second map that
 * groups code strings by the text of their "key" element.
 */
package com.prinezo.emoji;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class EmojiParser {
    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static EmojiParser instance;
    /**
     * Keys are ArrayLists of Integer code points, which compare by contents, so a freshly built
     * list with the same values finds the entry.
     */
    private HashMap codeToName;
    /**
     * Maps each group name from a "key" element to the list of code strings read for that group.
     */
    private HashMap groups;

    private EmojiParser(Context context)
    {
        this.codeToName = new HashMap();
        this.groups = new HashMap();
        loadEmojis(context);
    }

    public static EmojiParser getInstance(Context context)
    {
        if (instance == null)
            instance = new EmojiParser(context);
        return instance;
    }

    /**
     * Splits text into Unicode code points, treating a surrogate pair as one. For example, "a"
     * followed by an emoji outside the BMP is 3 chars but 2 code points.
     */
    private static int[] toCodePoints(String text)
    {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int[] codePoints = new int[Character.codePointCount(chars, 0, length)];
        int offset = 0;
        int index = 0;
        while (offset < length)
        {
            int codePoint = Character.codePointAt(chars, offset);
            codePoints[index] = codePoint;
            offset += Character.charCount(codePoint);
            index++;
        }
        return codePoints;
    }

    /**
     * Returns "" for null or empty input. If the map holds [0x1F1E8, 0x1F1F3] under "1f1e8_1f1f3",
     * that adjacent pair becomes "[e]1f1e8_1f1f3[/e]".
     */
    public final String encodeEmojis(String text)
    {
        if ((text != null) && (text.length() > 0))
        {
            StringBuilder builder = new StringBuilder();
            int[] codePoints = toCodePoints(text);
            for (int i = 0; i < codePoints.length; ++i)
            {
                ArrayList<Integer> key = new ArrayList<Integer>();
                // a pair of code points may form a single emoji
                if (i + 1 < codePoints.length)
                {
                    key.add(Integer.valueOf(codePoints[i]));
                    key.add(Integer.valueOf(codePoints[i + 1]));
                    if (this.codeToName.containsKey(key))
                    {
                        String str = (String) this.codeToName.get(key);
                        if (null != str)
                        {
                            builder.append("[e]" + str + "[/e]");
                        }
                        // Consumes the second code point of the matched pair so that it is not
                        // processed again.
                        ++i;
                        continue;
                    }
                }
                // Falls back to a single-code-point lookup. Unmatched code points are written back
                // through toChars, which keeps surrogate pairs whole.
                key.clear();
                key.add(Integer.valueOf(codePoints[i]));
                if (this.codeToName.containsKey(key)){
                    String str = (String)codeToName.get(key);
                    if (null != str){
                        builder.append("[e]"+str+"[/e]");
                    }
                }
                else{
                    builder.append(Character.toChars(codePoints[i]));
                }
            }
            return builder.toString();
        }

        return "";
    }

    /**
     * Returns at once if the map already has entries, so repeated calls do not parse the file
     * again.
     */
    public final void loadEmojis(Context context)
    {
        String s = null;
        if ((this.codeToName != null) && (this.codeToName.size() != 0))
            return;
        else
            this.codeToName = new HashMap();

        InputStream stream = null;
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            stream = context.getAssets().open("emoji.xml");
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();

            ArrayList codeList = null;

            while (eventType != XmlPullParser.END_DOCUMENT)
            {

                switch (eventType)
                {
                default:
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    // A "key" element starts a new group list, and its text becomes the group name
                    // used when the enclosing "dict" ends.
                    if (name.equals("key")){
                        codeList = new ArrayList();
                        s = parser.nextText();
                    }
                    // nextText leaves the parser on the element's end tag, so getName here still
                    // names the element that was just read.
                    if (parser.getName().equals("e"))
                    {
                        String code = parser.nextText();
                        codeList.add(code);
                        List codes = new ArrayList();
                        // One code point needs at most 6 hex digits (0x10FFFF), so longer text is
                        // treated as several underscore-separated values: "1f1e8_1f1f3" gives
                        // [0x1F1E8, 0x1F1F3], while "1f604" gives [0x1F604].
                        if (code.length() > 6)
                        {
                            for (String hexString : code.split("\\_")){
                            	Integer val = Integer.parseInt(hexString, 16);
                            	codes.add(val);
                            }
                        }
                        else
                        {
                            codes.add(Integer.parseInt(code, 16));
                        }
                        // The value stored is the code text exactly as written in the file, and
                        // encodeEmojis places it between the tags.
                        codeToName.put(codes, code);

                    }
                    break;
                case XmlPullParser.END_TAG:
                    // When a "dict" closes, the codes collected since the last "key" are stored
                    // under that key's text.
                    if (parser.getName().equals("dict"))
                        groups.put(s, codeList);
                    break;
                }

                eventType = parser.next();
            }
        }
        catch (Exception e)
        {
            // A parse or read error is only printed; entries loaded before the error stay in the
            // maps, and the finally block still closes the stream.
            e.printStackTrace();
            return;
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
