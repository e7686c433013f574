/*
 * Receives Firebase Cloud Messaging callbacks; a new token only produces a short log line, and
 * incoming messages are passed straight to the base class.
 */
package com.mobile.pattachitta;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void onNewToken(String s) {
    // The token itself is not written to the log
    Log.d("Refreshed token: ", "received");
    super.onNewToken(s);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
  }
}
