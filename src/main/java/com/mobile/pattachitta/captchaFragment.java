/*
 * Fetches a captcha image over the network, shows the district, taluk and village chosen earlier,
 * and passes the typed code to the host activity. onAttach casts the host to CaptchaListener, and
 * onCreateView binds the views and sets the title. onViewCreated starts the image download behind
 * a progress dialog and wires the OK button and the keyboard Done action to the same check. The
 * request sends MainActivity.sessionCookie and the labels read MainActivity's static fields, so
 * both must be set before this fragment is shown.
 */
package com.mobile.pattachitta;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.BufferedInputStream;
import java.io.InputStream;

import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class captchaFragment extends Fragment {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    /**
     * Assigned in onAttach by casting the host context, which runs before onViewCreated wires the
     * handlers that call it.
     */
    private captchaFragment.CaptchaListener listener;
    ProgressDialog progressDialog;
    @BindView(R.id.imgview)
    ImageView webview;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.v1)
    TextView v1;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.jilha1)
    TextView jilha1;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @Override
    public void onResume() {
        super.onResume();
        // Records this screen in MainActivity's shared static field each time it resumes.
        MainActivity.currentFragmentName = "captchaFragment";
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage(requireContext().getString(R.string.app_wait));


        // The back key can cancel the dialog, but a tap outside it cannot hide it while the image
        // loads.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // Appended as the v query parameter, so fetches made in different milliseconds request
        // different URLs.
        long timestamp=System.currentTimeMillis();
        Call<ResponseBody> res = ApiClient.getService().fetchResource("https://eservices.tn.gov.in/eservicesnew/land/simpleCaptcha.html?v=" + timestamp, MainActivity.sessionCookie);

        // Every path in both handlers dismisses the dialog, including when decoding throws.
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) {

                try {
                    if (r.body() != null) {
                        // The body stream is wrapped in an 8192-byte buffer before decoding; if
                        // BitmapFactory cannot decode it, it returns null and the ImageView shows
                        // no image.
                        InputStream inputStream = new BufferedInputStream(r.body().byteStream(), 8192);
                        Bitmap bitmap=BitmapFactory.decodeStream(inputStream);
                        webview.setImageBitmap(bitmap);
                        progressDialog.dismiss();
                    } else {
                        // Retrofit's body() is null for a non-success response, so such a reply is
                        // only logged and the image stays empty.
                        Log.d("nullresp", String.valueOf(r.body()));
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                // A network or conversion failure is only printed; the user sees no message beyond
                // the dialog closing.
                t.printStackTrace();
                progressDialog.dismiss();
            }
        });


        EditText searchString = edtCaptcha;

        // These labels repeat the choices stored in MainActivity by earlier screens;
        // districtFragment sets districtName when a row is tapped.
        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        village.setText(MainActivity.villageName);

        searchString.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; any other text, even "  " of length 2, is
                // passed on unchanged.
                if (edtCaptcha.getText().toString().length() < 1) {
                    UiHelper.showToast(view.getContext(), "कृपया कॅप्चा टाइप करा");
                } else {
                    String captcha = edtCaptcha.getText().toString();
                    listener.onCaptchaEntered(captcha);
                }
            }
        });

        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the same check as the OK button; returning true consumes Done, while any
                // other action returns false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (edtCaptcha.getText().toString().length() < 1) {
                        UiHelper.showToast(view.getContext(), "कृपया कॅप्चा टाइप करा");
                    } else {
                        String captcha = edtCaptcha.getText().toString();
                        listener.onCaptchaEntered(captcha);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements CaptchaListener.
        listener = (CaptchaListener) context;
    }

    public interface CaptchaListener {
        public void onCaptchaEntered(String code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_captcha, container, false);
        // Fills the @BindView fields from the inflated layout; txtLabel on the next line is null
        // before this call.
        ButterKnife.bind(this, view);
        txtLabel.setText("Enter Captcha");
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
