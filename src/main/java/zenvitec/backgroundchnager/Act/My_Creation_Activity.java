package zenvitec.backgroundchnager.Act;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import zenvitec.backgroundchnager.R;

/**
 * My album: shows the pictures the editing screen saved, newest first.
 */
public class My_Creation_Activity extends AppCompatActivity {
    GridView creationGrid;
    final List<File> savedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        findViewById(R.id.creation_back).setOnClickListener(new CreationBackClickListener(this));

        // listFiles gives null while the folder does not exist yet, i.e. before the first save.
        File[] files = EditingActivity.getSaveDir(this).listFiles();
        if (files != null) {
            savedFiles.addAll(Arrays.asList(files));
        }
        savedFiles.sort(Comparator.comparingLong(File::lastModified).reversed());

        creationGrid = findViewById(R.id.creation_grid);
        creationGrid.setAdapter(new CreationAdapter(this, savedFiles));
    }
}
