package zenvitec.backgroundchnager.Act;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final FontButtonClickListener parent;

    FontItemClickListener(final FontButtonClickListener fontButtonClickListener) {
        parent = fontButtonClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes fontPaths, the same list FontAdapter is built from. An asset path that
        // does not exist makes createFromAsset throw.
        parent.activity.textTypeface = Typeface.createFromAsset(parent.activity.getAssets(), parent.activity.fontPaths.get(position));
        parent.activity.mainText.setTypeface(parent.activity.textTypeface);
        // Redraws with the current text, size and position so the new font takes effect.
        parent.activity.setTextShadow(parent.activity.textValue, parent.activity.textSizeValue, parent.activity.touchStartX, parent.activity.touchStartY);
    }
}
