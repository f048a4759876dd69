/*
 * Runs the backup, restore, upgrade and news screens against a local HTTP server from stubs,
 * started fresh for each test. Before each test the server gets a two-post feed file and an outbox
 * folder, system properties point every endpoint at it, background tasks are made to run inline,
 * and one profile is stored, since backup needs a user. Each test clicks a button, then idles the
 * main looper so the task's result reaches the screen before asserting.
 */
package id.garvarel.botolkacaasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import id.garvarel.botolkacaasi.database.DBHelperUser;
import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.Stock;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/**
 * Backup, restore, upgrade and news against the stand-in server in stubs/, on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private File outbox;
    private DBUser dbUser;

    @Before
    public void startStub() throws IOException {
        Path posts = folder.newFile("posts.txt").toPath();
        // Each line is a title and a link separated by a bar; the second title checks that an
        // ampersand survives the trip into the list.
        Files.write(posts, "First post|https://news.example/first\nTips & tricks|https://news.example/tips\n"
                .getBytes(StandardCharsets.UTF_8));
        // Kept inside the temporary folder so each backup upload can be counted as a file there.
        outbox = new File(folder.getRoot(), "outbox");
        // Port 0 asks for any free port; the real one is read back from the bound address.
        server = StubServer.start(0, posts, outbox.toPath());
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        // These properties carry the endpoints the screens call, so they are set before any screen
        // is built.
        System.setProperty("backup.url", base + "api-backup.php");
        System.setProperty("restore.url", base + "api-restore.php");
        System.setProperty("upgrade.url", base + "api-upgrade.php");
        System.setProperty("news.url", base + "feed/");
        // The tasks run as they are started; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dbUser = new DBUser(RuntimeEnvironment.getApplication());
        dbUser.open();
        dbUser.createUser(DatabaseTest.ani());
    }

    @After
    public void stopStub() {
        // Frees the port after each test; the error test may already have stopped the server.
        server.stop(0);
    }

    @Test
    public void backupThenRestoreRoundTripsTwoStocks() {
        DBStock dbStock = new DBStock(RuntimeEnvironment.getApplication());
        dbStock.open();
        dbStock.createStock("08:00", "01-02-2020", "Freezer", 120, "ml");
        dbStock.createStock("09:30", "02-02-2020", "Chiller", 4, "oz");
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        backup.findViewById(R.id.backup_btnBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One backup leaves exactly one file in the outbox.
        assertEquals(1, outbox.listFiles().length);

        dbStock.truncate();
        // A local stock added after truncating must vanish, since restore replaces the table with
        // the two backed-up rows in their original order.
        dbStock.createStock("07:00", "03-02-2020", "Coolbox", 50, "ml");
        backup.findViewById(R.id.backup_btnRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 stocks restored", ShadowToast.getTextOfLatestToast());
        List<Stock> stocks = dbStock.getAllStock();
        assertEquals(2, stocks.size());
        assertEquals("01-02-2020 08:00 - Freezer - 120 ml", stocks.get(0).toString());
        assertEquals("02-02-2020 09:30 - Chiller - 4 oz", stocks.get(1).toString());
    }

    @Test
    public void backupAndRestoreReportAServerErrorNoNetworkAndNoProfile() {
        DBStock dbStock = new DBStock(RuntimeEnvironment.getApplication());
        dbStock.open();
        dbStock.createStock("08:00", "01-02-2020", "Freezer", 120, "ml");
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Pointing backup at a path the server does not serve turns the reply into an error.
        System.setProperty("backup.url", System.getProperty("backup.url").replace("api-backup", "api-missing"));
        backup.findViewById(R.id.backup_btnBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());

        // With the server stopped, restore cannot connect and must leave the one local stock in
        // place.
        server.stop(0);
        backup.findViewById(R.id.backup_btnRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbStock.getAllStock().size());

        // Removes every user row directly through the helper, leaving backup with no profile.
        new DBHelperUser(backup).getWritableDatabase().delete(DBHelperUser.TABLE_NAME, null, null);
        backup.findViewById(R.id.backup_btnBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeCouponIsRefusedAndUserStaysFree() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        ((EditText) upgrade.findViewById(R.id.upgrade_editTextCoupon)).setText("FREE2026");
        upgrade.findViewById(R.id.upgrade_btnUpgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A refused coupon leaves the screen open and the user not upgraded in both the session
        // and the table.
        assertEquals("The coupon is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(upgrade.isFinishing());
        assertFalse(new SessionManager(upgrade).isUpgraded());
        assertFalse(dbUser.getLastUser().isUpgraded());
    }

    @Test
    public void newsListsTheFeedAndOpensAPost() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is reached as the first child of the activity's content frame.
        ListView list = (ListView) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tips & tricks", list.getAdapter().getItem(1).toString());

        // Clicking position 1 must open the second post's link in a viewer.
        list.performItemClick(null, 1, 1);
        Intent view = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://news.example/tips", view.getDataString());
    }
}
