/*
 * Drives MainActivity under Robolectric with three stations, A, B and C, whose stream URLs are
 * registered with the shadow media player so playback can be checked. Each test stores stations
 * and favorites, launches a fresh activity, then taps rows, clicks buttons or sends headset
 * broadcasts. It then checks the header text, button icons, row marks and the player's data
 * source. The helpers idle the main looper after each action so that posted work runs before the
 * asserts.
 */
package com.zennomex.streamradio.v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.*;

import br.com.gesing.radiozone.R;

import com.zennomex.streamradio.v2.activity.MainActivity;
import com.zennomex.streamradio.v2.helper.PrefManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String URL = "http://localhost:8000/";
    private PrefManager prefManager;
    private MainActivity activity;

    @Before
    public void setUp() {
        prefManager = new PrefManager(RuntimeEnvironment.getApplication());
        // Static fields outlive each test's activity, so the playing id and the shared player are
        // reset here.
        MainActivity.setCurrentPlaying(-1);
        if (MusicPlayer.getMediaPlayer() != null)
            MusicPlayer.getMediaPlayer().reset();
        for (String s : new String[]{"A", "B", "C"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL + s), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void launch(String... favorites) {
        prefManager.setRadios("A;Porto;1 FM;" + URL + "A\nB;Rio;2 FM;" + URL + "B\nC;Lima;3 FM;" + URL + "C");
        // Clearing the first-launch flag stops onCreate from replacing these lines with the
        // bundled array.
        prefManager.setFirstTimeLaunch(false);
        for (String favorite : favorites)
            prefManager.addRadioFavorite(favorite);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RadioListElement row(int table, int index) {
        return (RadioListElement) ((TableLayout) activity.findViewById(table)).getChildAt(index);
    }

    private void touch(RadioListElement row, float... xs) {
        for (int i = 0; i < xs.length; i++)
            row.dispatchTouchEvent(MotionEvent.obtain(0, i * 40, i == 0 ? 0 : i == xs.length - 1 ? 1 : 2, xs[i], 10, 0));
        // Idling runs the click that the row posts on release, along with any queued player
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.mainRadioLocation)).getText() + " " + ((TextView) activity.findViewById(R.id.mainRadioName)).getText();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean plays(String station) {
        // True only while the given station's URL is playing, so a stopped player or a different
        // station both fail.
        return MusicPlayer.getMediaPlayer().isPlaying() && shadowOf(MusicPlayer.getMediaPlayer()).getDataSource().equals(DataSource.toDataSource(URL + station));
    }

    private String headset(int state) {
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void launchShowsShippedOrStoredStations() {
        // Without stored settings the bundled array is seeded, which is expected to give at least
        // four stations and no favorites.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(row(R.id.radioList, 3));
        assertNull(row(R.id.radioListFavorite, 0));
        launch("B");
        assertEquals("C", row(R.id.radioList, 2).getName());
        assertEquals("B", row(R.id.radioListFavorite, 0).getName());
    }

    @Test
    public void favoriteTapPlaysStation() {
        launch("B", "C");
        // Favorites keep station order, so row 0 here is B, and B is also row 1 of the full list.
        touch(row(R.id.radioListFavorite, 0), 1, 1);
        assertTrue(plays("B"));
        assertEquals("B 2 FM", header());
        assertEquals(R.drawable.ic_favorite_remove, icon(R.id.favorite));
        assertTrue(row(R.id.radioList, 1).isPlayBol());
    }

    @Test
    public void stationTapPlaysAndNextGoesOnInFavorites() {
        launch("A", "C");
        touch(row(R.id.radioList, 0), 1, 1);
        assertEquals("A 1 FM", header());
        click(R.id.next);
        assertTrue(plays("C"));
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        launch("A", "C");
        click(R.id.next);
        assertEquals(R.drawable.ic_favorite_remove, icon(R.id.favorite));
        click(R.id.previous);
        // Stepping back from index 0 stays at 0, and two nexts across two favorites stop at 1.
        assertEquals("0", RadioListFavorite.getCurrentRadio());
        click(R.id.next);
        click(R.id.next);
        assertEquals("1", RadioListFavorite.getCurrentRadio());
    }

    @Test
    public void startStopStopsAndRestarts() {
        launch("A");
        touch(row(R.id.radioListFavorite, 0), 1, 1);
        click(R.id.startOrStop);
        assertEquals(R.drawable.ic_play_circle_filled, icon(R.id.startOrStop));
        assertFalse(plays("A"));
        click(R.id.startOrStop);
        assertTrue(plays("A"));
    }

    @Test
    public void favoriteButtonAddsAndRemovesShownStation() {
        launch();
        touch(row(R.id.radioList, 1), 1, 1);
        click(R.id.favorite);
        // The rebuilt favorite table has B as its only row and keeps it marked as playing.
        assertTrue(row(R.id.radioListFavorite, 0).isPlayBol());
        assertTrue(prefManager.isRadioFavorite("B"));
        click(R.id.favorite);
        assertNull(row(R.id.radioListFavorite, 0));
        assertFalse(prefManager.isRadioFavorite("B"));
        assertEquals(R.drawable.ic_favorite, icon(R.id.favorite));
    }

    @Test
    public void headsetUnplugStopsAndPlugNotifies() {
        launch("A");
        touch(row(R.id.radioListFavorite, 0), 1, 1);
        // The first unplug is expected to show no toast; only the second shows the unplug message,
        // and that one also stops playback.
        assertNull(headset(0));
        assertEquals("Headset unplugged", headset(0));
        assertFalse(plays("A"));
        assertEquals(R.drawable.ic_play_circle_filled, icon(R.id.startOrStop));
        assertEquals("Headset plugged in", headset(1));
    }

    @Test
    public void playWithNothingSelectedAndSwipeTurnPages() {
        launch();
        ViewFlipper pages = activity.findViewById(R.id.pages);
        click(R.id.startOrStop);
        // Start with nothing playing moves to the second page, and the swipe below wraps back to
        // the first without marking the row.
        assertEquals(1, pages.getDisplayedChild());
        touch(row(R.id.radioList, 0), 1, 200, 400);
        assertEquals(0, pages.getDisplayedChild());
        assertFalse(row(R.id.radioList, 0).isPlayBol());
    }
}
