/*
 * Drives every section and sub-screen through two tables. For each ROWS entry, the test opens the
 * screen fresh, taps the listed view, and checks the class of the activity started and the "link"
 * extra it carries. For each TITLES entry, it checks the action bar title, that the Up item is
 * handled, and the parent Up returns to. Failure messages name the screen and view id, or the
 * title, so the failing table entry can be found directly.
 */
package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen of the first commit: its title, where each row and button goes, and where Up goes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Screen, view id, the screen it starts, and the "link" handed to webview (null for none). */
    private static final Object[][] ROWS = {
            {banking.class, R.id.r0, webview.class, "http://www.sbp.org.pk/"},
            {banking.class, R.id.r1, webview.class, "http://akbl.com.pk/"},
            {banking.class, R.id.r2, webview.class, "http://www.ubldirect.com/Corporate/index.aspx"},
            {banking.class, R.id.r3, webview.class, "https://www.hbl.com/"},
            {banking.class, R.id.r4, national.class, null},
            {banking.class, R.id.r5, webview.class, "https://www.mcb.com.pk/"},
            {banking.class, R.id.r6, webview.class, "https://www.abl.com/"},
            {banking.class, R.id.r7, webview.class, "https://www.bankalhabib.com/"},
            {banking.class, R.id.r8, webview.class, "https://www.bop.com.pk/BoP"},
            {banking.class, R.id.r9, webview.class, "https://www.faysalbank.com/"},
            {banking.class, R.id.r11, webview.class, "https://www.sindhbankltd.com/"},
            {banking.class, R.id.r12, webview.class, "https://www.bok.com.pk/"},
            {banking.class, R.id.r13, webview.class, "https://www.bankalfalah.com/islamic-banking/"},
            {banking.class, R.id.r14, webview.class, "https://www.meezanbank.com/"},
            {banking.class, R.id.r15, webview.class, "https://www.sc.com/pk/"},
            {banking.class, R.id.r16, webview.class, "http://www.habibmetro.com/"},
            {banking.class, R.id.r17, webview.class, "https://www.silkbank.com.pk/"},
            {banking.class, R.id.r18, webview.class, "http://www.fwbl.com.pk/"},
            {national.class, R.id.r2, webview.class, "http://savings.gov.pk/draw-search/"},
            {national.class, R.id.r3, webview.class, "https://www.nbp.com.pk/"},
            {car.class, R.id.r2, webview.class,
                    "https://www.incpak.com/national/islamabad/islamabad-vehicle-verification-online/"},
            {car.class, R.id.r3, webview.class, "http://www.mtmis.excise-punjab.gov.pk/"},
            {car.class, R.id.r5, webview.class, "http://www.kpexcise.gov.pk/mvrecords/"},
            {car.class, R.id.r7, webview.class, "http://www.excise.gos.pk/vehicle/vehicle_search"},
            {flight.class, R.id.r2, webview.class, "https://planefinder.net/"},
            {flight.class, R.id.r3, webview.class, "https://www.piac.com.pk/"},
            {flight.class, R.id.r4, webview.class, "https://www.shaheenair.com/"},
            {flight.class, R.id.r5, webview.class, "https://www.airblue.com/"},
            {flight.class, R.id.r7, webview.class, "https://www.qatarairways.com/en-pk/homepage.html"},
            {flight.class, R.id.r8, webview.class, "http://www.turkishairlines.com/en-int/"},
            {flight.class, R.id.r9, webview.class, "https://www.flydubai.com/en/"},
            {gop.class, R.id.r2, webview.class, "http://id.nadra.gov.pk/verify-id/"},
            {gop.class, R.id.r3, webview.class, "http://tracking.dgip.gov.pk/"},
            {gop.class, R.id.r5, webview.class, "http://www.dlims.punjab.gov.pk/track/"},
            {gop.class, R.id.r7, webview.class, "http://domicile.punjab.gov.pk/"},
            {gop.class, R.id.r8, webview.class,
                    "https://e.fbr.gov.pk/registration/onlinesearchtaxpayer.aspx?rand=2"},
            {gop.class, R.id.r9, webview.class, "https://e.fbr.gov.pk/AuthLogin.aspx?cmd=logout"},
            {news.class, R.id.r2, webview.class, "https://www.express.com.pk/"},
            {news.class, R.id.r3, webview.class, "https://e.jang.com.pk/"},
            {news.class, R.id.r4, webview.class, "https://epaper.dawn.com/"},
            {news.class, R.id.r5, webview.class, "http://e.dunya.com.pk/splash.php"},
            {news.class, R.id.r7, webview.class, "http://mashriq.epaper.pk/"},
            {news.class, R.id.r8, webview.class, "https://www.nawaiwaqt.com.pk/E-Paper/lahore/2019-01-02"},
            {news.class, R.id.r9, webview.class, "http://e.thenews.com.pk/"},
            {optcl.class, R.id.bill, webview.class, "https://www.ptcl.com.pk/customer/publicbill_payment"},
            {optcl.class, R.id.bb, webview.class, "https://ptcl.com.pk/Shop/Category/Internet/broadband"},
            {optcl.class, R.id.hs, webview.class, "https://ptcl.com.pk/Home/PageDetail?ItemId=122&linkId=176"},
            {optcl.class, R.id.evo, webview.class, "https://ptcl.com.pk/Shop/Category/Internet/Evo"},
            {optcl.class, R.id.tv, webview.class, "https://ptcl.com.pk/Shop/Category/SMART-TV"},
            {police.class, R.id.r2, subpolice.class, null},
            {police.class, R.id.r3, kpkpolice.class, null},
            {police.class, R.id.r5, karachipolice.class, null},
            {police.class, R.id.r7, gilgatpolice.class, null},
            {police.class, R.id.r8, balochistanpolice.class, null},
            {police.class, R.id.r9, sindhpolice.class, null},
            {kpkpolice.class, R.id.btn1, webview.class, "http://kppolice.gov.pk/online/fir.php"},
            {kpkpolice.class, R.id.btn2, webview.class, "http://kppolice.gov.pk/"},
            {karachipolice.class, R.id.btn1, webview.class, "http://www.karachipolice.gov.pk/submit-online-fir/"},
            {karachipolice.class, R.id.btn2, webview.class, "http://www.karachipolice.gov.pk/"},
            {gilgatpolice.class, R.id.btn1, webview.class, "http://www.gilgitbaltistan.gov.pk/"},
            {gilgatpolice.class, R.id.btn2, webview.class, "http://www.gilgitbaltistan.gov.pk/"},
            {balochistanpolice.class, R.id.btn1, webview.class, "https://balochistanpolice.gov.pk/"},
            {balochistanpolice.class, R.id.btn2, webview.class, "https://balochistanpolice.gov.pk/"},
            {postal.class, R.id.r1, webview.class, "http://www.pcnl.com.pk/"},
            {postal.class, R.id.r2, webview.class, "http://www.gpi.com.pk/"},
            {postal.class, R.id.r3, webview.class,
                    "http://pk.afterdispatch.com/courier/ocs_courier_courier_tracking.php"},
            {postal.class, R.id.r4, webview.class, "http://www.leopardscourier.com/pk/"},
            {postal.class, R.id.r5, webview.class, "http://track.tcs.com.pk/"},
            {postal.class, R.id.r7, webview.class, "http://dcscourier.com/"},
            {postal.class, R.id.r8, webview.class, "http://www.apxintl.com.pk//"},
            {postal.class, R.id.r9, webview.class, "http://www.dhl.com/en/express/tracking.html"},
            {pr.class, R.id.r2, webview.class, "https://www.pakrail.gov.pk/FreightRates.aspx"},
            {pr.class, R.id.r3, webview.class, "https://www.pakrail.gov.pk/TrainTiming.aspx"},
            {pr.class, R.id.r4, webview.class, "https://www.pakrail.gov.pk/FreightRates.aspx"},
            {railway.class, R.id.r2, webview.class, "https://www.pakrail.gov.pk/FreightRates.aspx"},
            {railway.class, R.id.r3, webview.class, "https://www.pakrail.gov.pk/TrainTiming.aspx"},
            {railway.class, R.id.r4, webview.class, "https://www.pakrail.gov.pk/FreightRates.aspx"},
            {zameen.class, R.id.r2, webview.class, "https://www.punjab-zameen.gov.pk/"},
            {zameen.class, R.id.r3, webview.class, "https://www.zameen.com/"},
    };

    /** Screen, the title it puts in the action bar, and the screen Up goes back to. */
    private static final Object[][] TITLES = {
            {banking.class, "Online Banking", MainActivity.class},
            {national.class, "National Bank", banking.class},
            {car.class, "Car Information", MainActivity.class},
            {flight.class, "Air Lines", MainActivity.class},
            {gop.class, "Government Services", MainActivity.class},
            {news.class, "News", MainActivity.class},
            {optcl.class, "PTCL ", MainActivity.class},
            {police.class, "Police", MainActivity.class},
            {kpkpolice.class, "KPK Police", police.class},
            {karachipolice.class, "Karachi Police", police.class},
            {gilgatpolice.class, "Gilgit Police", police.class},
            {balochistanpolice.class, "Balochistan Police", police.class},
            {postal.class, "Postal Services", MainActivity.class},
            {pr.class, "Pakistan Railway", MainActivity.class},
            {zameen.class, "Zameen Online", MainActivity.class},
    };

    /**
     * Table cells are typed Object, so this cast isn't checked at run time. A cell that isn't an
     * Activity class fails only once Robolectric uses it. setupActivity runs create, start and
     * resume and returns the resumed screen.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Object screen) {
        return Robolectric.setupActivity((Class<? extends Activity>) screen);
    }

    /**
     * Example: {banking, r4, national, null} means the tap must start national with no link.
     * getStringExtra gives null for an absent extra, and null equals null. A webview row such as
     * {optcl, bill, …} must match its link exactly.
     */
    @Test
    public void eachRowAndButtonStartsWhatItsCodeNames() {
        for (Object[] row : ROWS) {
            // A new screen for each entry keeps the started-activity queue holding only this tap's
            // intent.
            Activity screen = open(row[0]);
            // findViewById gives null for an id missing from the screen's layout, so a bad id
            // fails here with NullPointerException. performClick returns true only when a listener
            // is set.
            assertTrue(screen.findViewById((Integer) row[1]).performClick());
            // Null when the tap started nothing, which then fails at getComponent two lines down.
            Intent started = shadowOf(screen).getNextStartedActivity();
            // The failure label joins the class's simple name with the view's resource entry name,
            // for example "optcl bill".
            String where = ((Class<?>) row[0]).getSimpleName() + " " + screen.getResources().getResourceEntryName((Integer) row[1]);
            // Compared by full class name, since the intent only carries the component's name.
            assertEquals(where, ((Class<?>) row[2]).getName(), started.getComponent().getClassName());
            // A webview row with a different link fails here, and so does a screen-to-screen row
            // that passes any link.
            assertEquals(where, row[3], started.getStringExtra("link"));
        }
    }

    /**
     * Opens each screen in TITLES on its own and checks three things: the exact title text, that
     * the home item is handled, and the class named as its Up parent.
     */
    @Test
    public void eachScreenShowsItsTitleAndUpGoesToItsParent() {
        for (Object[] row : TITLES) {
            // Cast so the support action bar can be read. A screen that isn't an AppCompatActivity
            // throws ClassCastException.
            AppCompatActivity screen = (AppCompatActivity) open(row[0]);
            // Exact match, so spacing counts: optcl's expected title "PTCL " keeps its trailing
            // space.
            assertEquals(row[1], screen.getSupportActionBar().getTitle());
            // Handled only with the Up arrow on and a parent to go to; the host moves back to it.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            // The title doubles as the failure message. The parent comes from
            // getSupportParentActivityIntent, not from which screen opened this one, since every
            // screen here starts on its own.
            assertEquals(row[1].toString(), ((Class<?>) row[2]).getName(),
                    screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
