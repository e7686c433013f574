/*
 * Shows the splash layout in portrait, then opens SelectServerActivity after 800 ms and finishes
 * itself. On the first launch, tracked by the preference key move, it first moves each saved
 * item's PDF from a folder under the public Documents directory into the app's private files
 * directory. The item names read from SavedDatabase decide which files are looked for, and
 * moveFile does the copy and delete.
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.Prefs;
import app.ads.SavedDatabase;
import app.ads.SavedItem;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class splashActivity extends AppCompatActivity {
    SavedDatabase dbHelper;
    Prefs prefs;
    /**
     * Filled from the database in onCreate; each item's name plus .pdf is the file name looked
     * for.
     */
    ArrayList<SavedItem> pattaItems = new ArrayList<>();
    Context context;

    /**
     * Copies inputPath + inputFile to outputPath + inputFile, then deletes the source. Both paths
     * must end with a separator, since names are joined by plain concatenation. Any failure is
     * logged and swallowed, and because the delete comes after the copy, a failed copy leaves the
     * source in place.
     */
    private void moveFile(String inputPath, String inputFile, String outputPath) {

        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            // mkdirs also creates any missing parent directories.
            if (!dir.exists()) {
                dir.mkdirs();
            }


            try (InputStream in = new FileInputStream(inputPath + inputFile);
                 OutputStream out = new FileOutputStream(outputPath + inputFile)) {

                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of file, and only the count actually read is written, so
                // a 2500-byte file goes out as 1024, 1024 and 452 bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                // write the output file
                out.flush();
            }

            // delete the original file
            new File(inputPath + inputFile).delete();


        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }

    @Override
    @SuppressWarnings("all")
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Locks the screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        context = this;

        prefs = new Prefs(this);
        dbHelper = new SavedDatabase(this.context);
        prefs = new Prefs(this.context);

        pattaItems = dbHelper.getAllItems();

        // A value equal to yes, ignoring case, means the move already ran, so only the delayed
        // navigation remains.
        if (prefs.getString("move").equalsIgnoreCase("yes")) {
            // The Handler is created on the main thread here, so run executes there after about
            // 800 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent in = new Intent(splashActivity.this, SelectServerActivity.class);
                    startActivity(in);
                    splashActivity.this.finish();
                    splashActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }, 800);

        } else {
            // Written before any file is moved, so a launch that stops partway does not try the
            // move again.
            prefs.putString("move", "yes");

            if (pattaItems.size() > 0) {
                // move saved PDFs from the public Documents folder into app-private storage
                for (int i = 0; i < pattaItems.size(); i++) {
                    // With an item named 123, this looks for 123.pdf in the short_name folder
                    // under Documents.
                    File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", pattaItems.get(i).getName() + ".pdf");
                    if (mFile.exists()) {
                        // Runs on the main thread before the navigation is posted, so the 800 ms
                        // wait starts only after all moves finish.
                        moveFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", pattaItems.get(i).getName() + ".pdf", getApplicationContext().getFilesDir().getPath() + "/");
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent in = new Intent(splashActivity.this, SelectServerActivity.class);
                        startActivity(in);
                        splashActivity.this.finish();
                        splashActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }, 800);

            } else {
                // With no saved items there is nothing to move, so only the navigation is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent in = new Intent(splashActivity.this, SelectServerActivity.class);
                        startActivity(in);
                        splashActivity.this.finish();
                        splashActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }, 800);
            }
        }
    }

}
