/*
 * Holds welcome-page HTML as a bindable property that starts as an empty string, and supplies a
 * static binding adapter that renders that string in any WebView bound through a load_html
 * attribute.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.webkit.WebView;

public class StoreWelcomeVM extends BaseObservable {

    public String html = "";

    @BindingAdapter("load_html")
    public static void loadHtml(WebView view, String html) {
        view.loadData(html, "text/html", "UTF-8");
    }

    public StoreWelcomeVM() {
    }

    @Bindable
    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
        notifyPropertyChanged(16);
    }
}
