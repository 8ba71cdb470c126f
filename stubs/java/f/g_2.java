package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.m_2;

/** Shrunk name of AppCompatActivity: f1() = getSupportFragmentManager(). */
public class g_2 extends AppCompatActivity {
    public final m_2 f1() {
        return new m_2(getSupportFragmentManager());
    }
}
