/*
 * A search-result text view that shows the user name, followed by the baby age when one is
 * present, and re-applies the search highlight from each attribute onto the combined text. The
 * non-greedy pattern finds the first <em>…</em> fragment in each highlighted attribute, and the
 * tagged text is rendered with the highlighter's color.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.locale.LocaleUtils;

import com.algolia.instantsearch.helpers.Highlighter;
import com.algolia.instantsearch.ui.views.AlgoliaHitView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UserNameHitView extends AppCompatTextView implements AlgoliaHitView {
    public final Pattern highlightPattern;

    public UserNameHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The non-greedy .+? stops at the first closing tag and needs at least one character, so
        // an empty <em></em> never matches.
        Pattern pattern = Pattern.compile("<em>.+?</em>");
        this.highlightPattern = pattern;
    }

    public final Pattern getPattern() {
        return this.highlightPattern;
    }

    @Override
    public void onUpdateView(JSONObject result) {
        try {
            // Keeps the JSONException handler below legal for the compiler.
            if (false) {
                throw (JSONException) null;
            }
            String babyAge = result.optString("babyAge", "");
            String fullMessage = result.optString("userName", "");
            // A blank or missing babyAge leaves only the name. Japanese uses "・" as the separator
            // and every other language uses " • ", for example "Mina • 3 months".
            if (!StringsKt.isBlank(babyAge)) {
                if (Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.JAPAN.getLanguage())) {
                    fullMessage = fullMessage + "・" + babyAge;
                } else {
                    fullMessage = fullMessage + " • " + babyAge;
                }
            }

            // A null highlighted attribute makes matcher throw NullPointerException, which the
            // handler below turns into empty text.
            Matcher userNameMatcher = this.highlightPattern.matcher(Highlighter.getHighlightedAttribute(result, "userName"));

            // Only the first highlighted fragment is used. With "<em>Mi</em>na", the fragment "Mi"
            // becomes "<em>Mi</em>na • 3 months".
            if (userNameMatcher.find()) {
                String highlight = userNameMatcher.group();
                highlight = StringsKt.replace(StringsKt.replace(highlight, "<em>", "", false), "</em>", "", false);
                // replace wraps every occurrence of the fragment, including any that fall inside
                // the age text.
                fullMessage = StringsKt.replace(fullMessage, highlight, "<em>" + highlight + "</em>", false);
            }

            Matcher babyAgeMatcher = this.highlightPattern.matcher(Highlighter.getHighlightedAttribute(result, "babyAge"));

            if (babyAgeMatcher.find()) {
                String highlight = babyAgeMatcher.group();
                highlight = StringsKt.replace(StringsKt.replace(highlight, "<em>", "", false), "</em>", "", false);
                fullMessage = StringsKt.replace(fullMessage, highlight, "<em>" + highlight + "</em>", false);
            }

            setText(Highlighter.getDefault().renderHighlightColor(fullMessage, getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
            setText("");
        } catch (NullPointerException e) {
            setText("");
        }
    }
}
