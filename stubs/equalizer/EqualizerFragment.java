// Stand-in for the equalizer dialog of a library no registry serves: one slider per band of an Equalizer.
package equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/** The bands of an android.media.audiofx.Equalizer on audio session audioSessionId. */
public class EqualizerFragment extends DialogFragment {

    public static int textColor;
    public static int sliderColor;
    public static int backgroundColor;
    public int audioSessionId;
    private Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(backgroundColor);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView heading = new TextView(getContext());
        heading.setTextColor(textColor);
        layout.addView(heading);
        try {
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(true);
        } catch (RuntimeException e) {
            heading.setText("Equalizer not available");
            return layout;
        }
        heading.setText("Equalizer");
        final short minLevel = equalizer.getBandLevelRange()[0];
        short maxLevel = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(getContext());
            label.setTextColor(textColor);
            label.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
            SeekBar slider = new SeekBar(getContext());
            slider.setMax(maxLevel - minLevel);
            // A new equalizer starts flat: 0 mB on every band.
            slider.setProgress(-minLevel);
            slider.setProgressTintList(ColorStateList.valueOf(sliderColor));
            slider.setThumbTintList(ColorStateList.valueOf(sliderColor));
            final short sliderBand = band;
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(sliderBand, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(label);
            layout.addView(slider);
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
    }
}
