/*
 * A single Robolectric test of verifying a contact end to end. A local relay and a linked second
 * phone A are set up, and A's fingerprint is fetched. The app's conversation with A is then opened
 * and its safety number screen must show that fingerprint. Finally the camera is given a picture
 * of the code, and the link must be stored as verified. The relay sits in a one-element array so
 * the shared startRelay helper can fill it and stopRelay can stop it after the test.
 */
package com.alriria.messages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import com.alriria.messages.sms.LinkHandshakeReceiverTest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ComposeHostView;
import unnamed.ContactLinkManager;
import unnamed.FingerprintResult;
import unnamed.NostrRelay;
import unnamed.QrScanTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final NostrRelay[] relay = new NostrRelay[1];

    @After
    public void stopRelay() throws Exception {
        // The field is null if the test failed before a relay started.
        if (relay[0] != null) relay[0].stop(1000);
    }

    @Test
    public void scanningTheOtherPhonesCodeVerifiesTheContact() throws Exception {
        // Registered first, so any sms or mms-sms resolver calls during the test reach the
        // in-memory store.
        TestSmsProvider.register();
        LinkHandshakeReceiverTest.Peer a = LinkHandshakeReceiverTest.handshake(app, LinkHandshakeReceiverTest.startRelay(relay));
        // runBlocking drives the suspending call to completion. The display field of the result is
        // the text the safety number screen must show and the scanned picture must carry.
        FingerprintResult theirs = (FingerprintResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ContactLinkManager(a).sendLinkKeyMessage(LinkHandshakeReceiverTest.B, cont));
        ComposeHostView host = MainActivityTest.start(new Intent("com.alriria.messages.OPEN_CONVERSATION")
                .putExtra("address", LinkHandshakeReceiverTest.A));
        MainActivityTest.await(host, t -> t.contains("More actions"));
        host.performClick("More actions");
        MainActivityTest.await(host, t -> t.contains("Safety number"));
        host.performClick("Safety number");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains(theirs.display)));

        // Granted before the scan button is clicked, so the scan runs with camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // What the camera sees: their code.
        System.setProperty("messages.camera.image", QrScanTest.picture(dir.newFile(), theirs.display).getPath());
        assertTrue(host.performClick("Scan their code"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Verified: the codes match")));
        // A new ContactLinkManager reads the stored links, so this passes only if verified was
        // persisted and not just shown on screen.
        assertTrue(new ContactLinkManager(app).links.get(LinkHandshakeReceiverTest.A).verified);
    }
}
