package zenvitec.backgroundchnager.Act;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class ShaderItemClickListener implements AdapterView.OnItemClickListener {
    final ShaderButtonClickListener parent;

    ShaderItemClickListener(final ShaderButtonClickListener shaderButtonClickListener) {
        parent = shaderButtonClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes patternResIds, but PatternAdapter shows patternThumbResIds, so both
        // arrays must keep the same order and length. REPEAT tiles the bitmap over the text on both
        // axes.
        parent.activity.mainText.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(parent.activity.getResources(), parent.activity.patternResIds[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        parent.activity.setTextShadow(parent.activity.textValue, parent.activity.textSizeValue, parent.activity.touchStartX, parent.activity.touchStartY);
    }
}
