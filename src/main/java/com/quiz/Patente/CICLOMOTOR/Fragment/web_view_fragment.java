/*
 * Loads one bundled HTML page into a WebView under a toolbar that carries a title, taking both
 * from the arguments that newInstance stores. onCreateView reads those arguments back and installs
 * the toolbar as the host activity's action bar with an Up arrow. Pressing the arrow finishes that
 * host activity.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quiz.Patente.CICLOMOTOR.R;

/**
 * Shows a topic's bundled page, assets/html/<position>.html, under a toolbar with its title.
 */
public class web_view_fragment extends Fragment {

    /**
     * The values go into the argument bundle rather than into fields, so they survive the system
     * recreating the fragment. onCreateView reads them back under the same "position" and "titre"
     * keys.
     */
    public static Fragment newInstance(int position, String titre) {
        web_view_fragment f = new web_view_fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("titre", titre);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.web_view_fragment, container, false);
        Toolbar mToolbar = v.findViewById(R.id.catoolbarweb);
        TextView titre = v.findViewById(R.id.titre);
        // This expects the fragment to have been built through newInstance, because getArguments
        // is used without a null check.
        titre.setText(getArguments().getString("titre"));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow finishes the whole host activity instead of popping the fragment, so the
        // user returns to whatever screen started that activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        WebView webView = v.findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/html/" + getArguments().getInt("position") + ".html");
        return v;
    }
}
