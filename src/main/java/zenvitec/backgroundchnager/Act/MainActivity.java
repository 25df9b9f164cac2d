package zenvitec.backgroundchnager.Act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Acts only on RESULT_OK for request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            imageUri = data.getData();
            try {
                // Decoded from the stream, as MediaStore's getBitmap does, which Robolectric fakes.
                // A picture that can't be opened or decoded keeps the user here, so CropActivity
                // never opens on an old or empty bitmap.
                Bitmap picked = BitmapFactory.decodeStream(MainActivity.this.getContentResolver().openInputStream(imageUri));
                if (picked != null) {
                    AppStorage.bitmap = picked;
                    startActivity(new Intent(MainActivity.this, CropActivity.class));
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(MainActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
        }
    }


    Button startButton, albumButton;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startButton = findViewById(R.id.start);
        albumButton = findViewById(R.id.myalbum);
        startButton.setOnClickListener(new StartButtonClickListener(MainActivity.this));
        albumButton.setOnClickListener(new OpenCreationsClickListener(MainActivity.this));
    }


}
