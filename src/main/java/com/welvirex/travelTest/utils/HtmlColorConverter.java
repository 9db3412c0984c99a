/*
 * Rewrites an HTML fragment into markup with color= attributes, font tags and br breaks, in four
 * replacement passes over one working string. First each "color: rgb(r, g, b);" becomes a hex
 * color via ColorUtil.toHexFromRgb. Then "color:" becomes "color=" and the classes red, green and
 * blue become fixed hex colors. Then span tags become font tags with the quoted style value
 * unwrapped, and p tags are mapped to br. Loop counts come from countOccurrences, whose total
 * lives in a field across calls.
 */
package com.welvirex.travelTest.utils;

import android.util.Log;

public class HtmlColorConverter {
    private String lastColor;

    private int[] rgbValues;
    String html;

    //第一种
    //color:rgb(255,255,255) -->#FF000000
    //第二种
    //class='red'   class='green'   class='blue'
    //第三种
    //color:#ff0000;">12345678     转换成   <font color=" #FF0000">  和最后一个">改成</font>
    //第四种
    //<p> 和  </p>  替换  <br/>


    /** 已统计的出现次数（跨调用累加） */
    private int matchCount = 0;

    /**
     * 将网页中 rgb(r,g,b) 换为网页16进制中的 #000000 类型.
     */
    public String convertHtmlColors(String html) {


        //取出字符串中有多少个  color: rgb
        int count = countOccurrences(html, "color: rgb");
        String str = html;
        // Each pass converts the first remaining "color: rgb(...)" segment, ending at the first
        // ");" after it. Example: "color: rgb(255, 0, 0);" becomes "color=" followed by
        // ColorUtil.toHexFromRgb's result.
        for (int i = 0; i < count; i++) {
            // The guard makes passes beyond the remaining segments do nothing.
            if (str.contains("color: rgb")) {

                int segmentStart = str.indexOf("color: rgb");
                int segmentEnd = str.indexOf(");", segmentStart);
                //取出要更改的字符串
                final String rgbSegment = str.substring(segmentStart, segmentEnd + 1);
                Log.e("str", rgbSegment);

                int openParen = rgbSegment.indexOf("(");
                int closeParen = rgbSegment.indexOf(")");

                final String rgbText = rgbSegment.substring(openParen + 1, closeParen);
                Log.e("str22", rgbText);


                String[]split = rgbText.split(",");

                rgbValues = new int[split.length];

                for (int j = 0; j < split.length; j++) {
                    // Each comma-separated part must be an integer after trimming, or parseInt
                    // throws NumberFormatException out of the method.
                    this.rgbValues[j] = Integer.parseInt(split[j].trim());
                }

                final String hex = ColorUtil.toHexFromRgb(rgbValues);

                final String colorAttr = rgbSegment.trim().replace(rgbSegment.trim(), "color=" +hex);
                Log.e("str333", colorAttr);

                // Only the segment followed by its semicolon is swapped, and String.replace swaps
                // every copy of that exact text at once.
                str = str.replace(rgbSegment + ";", colorAttr);
                Log.e("str444", str);

                Log.e("str555", str);
            }

        }
        String replace = str.replaceAll("color:", "color=");
        int count2 = countOccurrences(replace, "class=");

        // Each pass replaces every copy of one class name, red before green before blue.
        for (int i = 0; i < count2; i++) {
            if (replace.contains("class='red'")) {
                replace = replace.replace("class='red'", "color=#FF0000");
            } else if (replace.contains("class='green'")) {
                replace = replace.replace("class='green'", "color=#00B050");

            } else if (replace.contains("class='blue'")) {
                replace = replace.replace("class='blue'", "color=#0000FF");
            }
            Log.e("str====44", replace);
        }

        ////color:#ff0000;">12345678     转换成   <font color=" #FF0000">  和最后一个">改成</font>

        String replace1 = replace.replaceAll("<span style=", "<span ");
        // Any "span" in the text becomes "font", not only tag names.
        String replace2 = replace1.replaceAll("span", "font");
        String replace3 = replace2.replaceAll("color:", "color= ");
        int count3 = countOccurrences(replace3, "color=");

        for (int i = 0; i < count3; i++) {

            if (replace3.contains("\"color=")) {

                Log.e("index", replace3.indexOf("\"color=") + "-------" + replace3.indexOf("\">") + "1");
                if (replace3.length() <= 2) {
                    return replace3;

                } else {
                    String substring;
                    try {
                        // Takes from the first quoted "color= through the quote before the first
                        // ">; if that "> comes earlier or is absent, substring throws and the pass
                        // is skipped.
                        substring = replace3.substring(replace3.indexOf("\"color="), replace3.indexOf("\">") + 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    Log.e("str====555", substring);


                    if (substring.contains("\"")) {
                        // Example: "color=#ff0000;" loses quotes and semicolon to become
                        // color=#ff0000, so <font "color=#ff0000;">12</font> ends as <font
                        // color=#ff0000>12</font>.
                        colorValue = substring.replace("\"", "");
                        Log.e("str====66", colorValue);
                    }
                    if (substring.contains(";")) {
                        colorValue = colorValue.replaceAll(";", "");
                        Log.e("str====77", colorValue);
                    }


                    if (replace3.contains(substring)) {
                        replace3 = replace3.replaceAll(substring, colorValue);
                        Log.e("str====88", replace3);
                    }
                    Log.e("str====99", replace3);

                    if (replace3.contains(";>")){
                        replace3 = replace3.replaceAll(";>", ">" );
                    }
                    Log.e("str====10", replace3);
                }
            }
        }

        // Lone opening p tags become line breaks; otherwise opening tags vanish and each closing
        // tag becomes a line break.
        if (replace3.contains("<p>") && !replace3.contains("</p>")) {
            replace3 = replace3.replaceAll("<p>", "<br/>");
        }

        if (replace3.contains("<p>")) {

            replace3 = replace3.replaceAll("<p>", "");

        }

        if (replace3.contains("</p>")) {

            replace3 = replace3.replaceAll("</p>", "<br/>");

        }


        return replace3;
    }

    private String colorValue;

    /**
     * Each hit cuts the text to one character past the match start and bumps matchCount, which is
     * never reset, so the result adds this call's hits to every earlier call's.
     */
    private int countOccurrences(String str, String word) {

        for (int i = 0; i < str.length(); i++) {

            if (str.contains(word)) {

                int matchIndex = str.indexOf(word);

                str = str.substring(matchIndex + 1, (str.length()));

                matchCount++;

            }

        }


        return matchCount;

    }

}
