/*
 * Starts the stub TransCommu service once per JVM and lets tests wait for the screens' background
 * workers. startStubService launches the service as a separate process on a free loopback port and
 * publishes its URL in transcommu.url, which TransCommuClient reads. awaitWorker steps the
 * Robolectric main looper until the last progress dialog closes, so the outcomes the workers
 * posted have run.
 */
package com.lorralix.android.transcommusdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the TransCommu stand-in of stubs/ once, and waits for the screens' workers.
 */
public final class TestSupport {

  /**
   * Starts the stand-in on a free loopback port and points transcommu.url at it, unless that
   * property is set already.
   */
  public static synchronized void startStubService() throws Exception {
    // A URL that is already set, from an earlier call or from the command line, is reused.
    if (System.getProperty("transcommu.url") != null) {
      return;
    }
    int port;
    // The port is found by binding port 0 and closing the socket again, so the server process can
    // bind it.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    // Runs the single-file source with the JVM that runs the tests, passing the port and the data
    // file; inheritIO shows the server's output in the test log.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/TransCommuServer.java", String.valueOf(port), "stubs/transcommu-data.txt")
        .inheritIO().start();
    // The server process is destroyed when the test JVM exits.
    Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    // Tries to connect up to 301 times, 100 ms apart, which is about 30 s, before the last
    // IOException is thrown.
    for (int i = 0; ; i++) {
      try (Socket socket = new Socket("localhost", port)) {
        break;
      } catch (IOException e) {
        if (i == 300) {
          throw e;
        }
        Thread.sleep(100);
      }
    }
    // Set only after the server accepts connections, so no client is built against a port that is
    // not open yet.
    System.setProperty("transcommu.url", "http://localhost:" + port);
  }

  /**
   * Runs the UI thread until the progress dialog shown last is dismissed by its worker's outcome.
   */
  public static void awaitWorker() throws InterruptedException {
    Dialog progressDialog = null;
    // Keeps the last ProgressDialog shown, skipping alert dialogs shown later.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      progressDialog = dialog instanceof ProgressDialog ? dialog : progressDialog;
    }
    // At most 400 rounds of 25 ms, about 10 s; idling runs whatever the worker posted to the main
    // looper, which is what dismisses the dialog.
    for (int i = 0; progressDialog != null && progressDialog.isShowing() && i < 400; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // One more idle runs anything posted after the dismissal, and it also runs when no progress
    // dialog was found.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
