/*
 * Stand-in for the CSJ ad network's SDK, an ad service that is not rebuilt here. It loads an ad of
 * a kind, answering on the main thread, and shows it as one solid-coloured box with the kind's name:
 * a banner's view, or a dialog over the activity that tells when it is closed.
 */
package csjstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class CsjAdNetwork {
	public enum Kind {
		BANNER(0xFF1565C0), INTERACTION(0xFF2E7D32), FULL_SCREEN_VIDEO(0xFF6A1B9A), REWARD_VIDEO(0xFFC62828);

		final int color;

		Kind(int color) {
			this.color = color;
		}
	}

	public interface LoadListener {
		void onLoaded(Ad ad);
	}

	public static void load(Kind kind, LoadListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new Ad(kind)));
	}

	public static final class Ad {
		private final Kind kind;
		private Dialog dialog;

		Ad(Kind kind) {
			this.kind = kind;
		}

		public View getView(Context context) {
			TextView box = new TextView(context);
			box.setText(kind.name());
			box.setTextColor(Color.WHITE);
			box.setBackgroundColor(kind.color);
			box.setGravity(Gravity.CENTER);
			box.setMinHeight(150);
			return box;
		}

		public void show(Activity activity, Runnable onClosed) {
			dialog = new Dialog(activity);
			dialog.setContentView(getView(activity));
			dialog.setOnDismissListener(d -> onClosed.run());
			dialog.show();
		}

		public void destroy() {
			if (dialog != null) {
				dialog.setOnDismissListener(null);
				dialog.dismiss();
			}
		}
	}
}
