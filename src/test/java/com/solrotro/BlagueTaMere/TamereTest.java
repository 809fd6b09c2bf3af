/*
 * Runs the package's launcher activity under Robolectric and checks its screen, its button and its
 * ad banner through the lifecycle. demarrer finds the activity class from the launch intent and
 * builds it, and layoutPrincipal walks from the content frame to the vertical layout that holds
 * the text, the button and the banner. The click test reuses ListeTaMereTest.pool to check the
 * shown text against the joke list.
 */
package com.solrotro.BlagueTaMere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TamereTest {

	/** Starts the app as Android does: the package's launch intent names the activity to build. */
	static ActivityController<? extends Activity> demarrer() throws Exception {
		// This is null when the manifest declares no launcher activity, and the next line then
		// throws NullPointerException.
		Intent lancement = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solrotro.BlagueTaMere");
		// Class.forName throws if the named class is not on the classpath, and asSubclass throws
		// ClassCastException if it is not an Activity.
		Class<? extends Activity> activite = Class.forName(lancement.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the view tree is attached
		// before the tests look it up.
		return Robolectric.buildActivity(activite, lancement).setup();
	}

	static LinearLayout layoutPrincipal(Activity activite) {
		ViewGroup contenu = activite.findViewById(android.R.id.content);
		// This assumes the content frame's first child is a ScrollView wrapping the LinearLayout,
		// and any other hierarchy makes these casts throw.
		ScrollView scroll = (ScrollView) contenu.getChildAt(0);
		return (LinearLayout) scroll.getChildAt(0);
	}

	@Test
	public void demarreSurLaBienvenueLeBoutonEtLaBanniere() throws Exception {
		Activity activite = demarrer().get();
		assertSame(Tamere.class, activite.getClass());
		LinearLayout layout = layoutPrincipal(activite);
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(3, layout.getChildCount());
		assertEquals("Bienvenue dans les blagues Ta Mère!", ((TextView) layout.getChildAt(0)).getText().toString());
		assertEquals("Je veux une blague!", ((Button) layout.getChildAt(1)).getText().toString());
		AdView banniere = (AdView) layout.getChildAt(2);
		assertEquals(AdSize.BANNER, banniere.getAdSize());
		assertEquals("ca-app-pub-0000000000000000/0000000000", banniere.getAdUnitId());
		// This expects an ad request to be already in progress once setup returns.
		assertTrue(banniere.isLoading());
	}

	@Test
	public void unClicMontreUneBlagueDuPool() throws Exception {
		List<String> pool = ListeTaMereTest.pool();
		LinearLayout layout = layoutPrincipal(demarrer().get());
		// The welcome TextView at index 0 also shows the drawn joke, so after a click its text
		// must be an entry of the pool.
		TextView blague = (TextView) layout.getChildAt(0);
		Button bouton = (Button) layout.getChildAt(1);
		bouton.performClick();
		assertTrue(pool.contains(blague.getText().toString()));
		// The first click changes the label, and the second click checks that later draws still
		// come from the pool.
		assertEquals("J'en veux une autre!", bouton.getText().toString());
		bouton.performClick();
		assertTrue(pool.contains(blague.getText().toString()));
	}

	@Test
	public void laBanniereSuitLeCycleDeLEcran() throws Exception {
		ActivityController<? extends Activity> controleur = demarrer();
		layoutPrincipal(controleur.get()).getChildAt(1).performClick();
		// After a click, this runs an extra pause and resume before stop and destroy, so the
		// activity's lifecycle handling, banner included, runs through to the end without
		// throwing.
		controleur.pause().resume().pause().stop().destroy();
		assertTrue(controleur.get().isDestroyed());
	}
}
