/*
 * Builds a single-screen joke viewer entirely in code: a scrolling vertical layout holds a text
 * view, a button and an ad banner. Each button press asks the ListeTaMere instance for a joke,
 * shows it and relabels the button. The activity's pause, resume and destroy callbacks forward to
 * the banner so it stops and frees its work alongside the screen.
 */
package com.solrotro.BlagueTaMere;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Tamere extends Activity {
	
	private ListeTaMere listeBlagues;
	private TextView maBlague;
	private Button newBlague;
	private AdView adView;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.listeBlagues = new ListeTaMere();
		ScrollView monScroll = new ScrollView(this);
		LinearLayout layoutPrincipal = new LinearLayout(this);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		// The joke text, the button and the banner stack from top to bottom.
		layoutPrincipal.setOrientation(LinearLayout.VERTICAL);
		monScroll.addView(layoutPrincipal);
		setContentView(monScroll);
		maBlague = new TextView(this);
		maBlague.setText("Bienvenue dans les blagues Ta Mère!");
		// setHeight takes pixels, so the text area's size varies with screen density.
		maBlague.setHeight(250);
		maBlague.setGravity(Gravity.CENTER);
		maBlague.setTextSize(22);
		newBlague = new Button(this);
		newBlague.setText("Je veux une blague!");
		newBlague.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				maBlague.setText(listeBlagues.getBlague());
				newBlague.setText("J'en veux une autre!");
			}
		});
		layoutPrincipal.addView(maBlague);
		layoutPrincipal.addView(newBlague);
		layoutPrincipal.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onPause() {
		// The banner is paused before the activity's own pause and resumed only after
		// super.onResume, so ad work stops and restarts inside the visible period.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}
