package h;

import androidx.appcompat.app.AppCompatActivity;

/** appcompat's AppCompatActivity under its shortened name: the screens whose dialogs DialogActionListener serves extend it. */
public abstract class f extends AppCompatActivity {
}
