package com.dorvovio.dinohexagf.spritetext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorvovio.dinohexagf.Natives;

import java.nio.charset.Charset;

/**
 * The engine's text field. The engine calls it from the GL thread, so each change is posted to
 * the UI thread. Every change of its text goes to Natives.getTextEdit.
 */
public class EchoEditText extends EditText {

	public EchoEditText(Context context) {
		super(context);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Natives.getTextEdit(s.toString());
			}
		});
	}

	// Shown, focused and with the soft keyboard open; or hidden with the keyboard closed.
	public void setEnable(final boolean enable) {
		post(() -> {
			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (enable) {
				setVisibility(VISIBLE);
				requestFocus();
				imm.showSoftInput(this, 0);
			} else {
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
				setVisibility(GONE);
			}
		});
	}

	public void setChangable(final boolean change) {
		post(() -> setEnabled(change));
	}

	// Mode 0 takes any text, any other mode digits only.
	public void setMode(final int mode) {
		post(() -> setInputType(mode == 0 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER));
	}

	public void setText(byte[] text) {
		final String string = new String(text, Charset.forName("KSC5601"));
		post(() -> setText(string));
	}

	public void setMaxTextSize(final int size) {
		post(() -> setFilters(new InputFilter[] { new InputFilter.LengthFilter(size) }));
	}
}
