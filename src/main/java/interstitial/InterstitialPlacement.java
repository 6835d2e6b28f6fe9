/*
 * Registers two content checkers in b, each pairing InterstitialAd with an adapter class through
 * c: one for a VAST adapter and one for a web adapter. Each checker reads the ad content as a
 * String and returns true when the text looks like VAST XML or like HTML, respectively.
 */
package interstitial;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.ads.AdContent;

import com.yahoo.ads.h0_2;
import com.yahoo.ads.r_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialPlacement extends h0_2 {
    public static final Pattern htmlPattern = Pattern.compile("<HTML", Pattern.CASE_INSENSITIVE);
    public static final Pattern headBodyPattern = Pattern.compile("<HEAD|<BODY", Pattern.CASE_INSENSITIVE);
    public static final Pattern blockTagPattern = Pattern.compile("<(SCRIPT|IMG|IFRAME|A|DIV|SPAN|P|H[1-6])[ />]", Pattern.CASE_INSENSITIVE);

    public static final class VastContentChecker implements r_2 {
        @Override
        public final boolean a(AdContent adContent) {
            final String content = (String) adContent.content;
            boolean matched = false;

            if (!k0_2.v(content)) {
                String upperCase = content.toUpperCase();
                // Indices are taken on the upper-cased text, so tag case is ignored; a tag that is
                // not found gives -1.
                int firstVastIndex = upperCase.indexOf("<VAST");
                int firstEmbeddedAdIndex = upperCase.indexOf("<AD");
                int lastVastIndex = upperCase.indexOf("</VAST>");

                // Requires "<VAST" first, then "<AD", then "</VAST>"; for example,
                // "<vast><Ad></Ad></vast>" gives 0, 6 and 15 and matches, while content without
                // "<AD" gives -1 and fails.
                if ((firstVastIndex >= 0) && (firstVastIndex < firstEmbeddedAdIndex) &&
                        (firstEmbeddedAdIndex < lastVastIndex)) {
                    matched = true;
                }
            }

            return matched;
        }
    }

    public static final class HtmlContentChecker implements r_2 {
        @Override
        public final boolean a(AdContent adContent) {
            final String content = (String) adContent.content;
            boolean matched = false;
            Matcher matcher;

            if (!k0_2.v(content)) {
                // if it is JSON, then it's not HTML
                try {
                    // Content that parses as a JSON object leaves matched false; only the
                    // parse-failure path tests for markup.
                    new JSONObject(content);
                } catch(JSONException exception) {
                    // test for HEAD or BODY tags. If they are in there then very likely this is full
                    // HTML document
                    matcher = headBodyPattern.matcher(content);

                    if (matcher.find()) {
                        matched = true;
                    } else {
                        // an HTML tag without HEAD or BODY is not matched
                        matcher.usePattern(htmlPattern);

                        if (!matcher.find()) {
                            // test for HTML block elements
                            matcher.usePattern(blockTagPattern);

                            // For example, "<div>hi</div>" matches through "<DIV>", while
                            // "<html><div>" was already rejected and "<aside>" fails because a tag
                            // name must be followed by a space, a slash or ">".
                            if (matcher.find()) {
                                matched = true;
                            }
                        }
                    }
                }
            }

            return matched;
        }
    }

    public InterstitialPlacement(final Context context) {
        super(context, "com.yahoo.ads.interstitialplacement", "Interstitial Placement");
    }

    @Override
    public final boolean b() {
        c(InterstitialAd.class, com.yahoo.ads.interstitialvastadapter.a_2.class, new VastContentChecker());
        c(InterstitialAd.class, com.yahoo.ads.interstitialwebadapter.a_2.class, new HtmlContentChecker());
        return true;
    }

    @Override
    public final void a() {

    }
}
