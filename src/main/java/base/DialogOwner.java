package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity of the paywall, payment and problems screens. */
public abstract class DialogOwner extends AppCompatActivity {
}
