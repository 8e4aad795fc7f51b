package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/** The date-stamp patterns: mm is the month, dd the day, yyyy the year, the apostrophe a literal. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    @Test
    public void patternsFormatTheStoredDate() {
        Context context = RuntimeEnvironment.getApplication();
        // as the settings screen stores a picked 5 March 2024 (zero-based month)
        SettingsStore.setYear(context, "2024");
        SettingsStore.setMonth(context, 2);
        SettingsStore.setDay(context, 5);
        assertEquals("03/05/2024", SettingsStore.formatWithContext(context, "mm/dd/yyyy"));
        assertEquals("05/03/2024", SettingsStore.formatWithContext(context, "dd/mm/yyyy"));
        assertEquals("2024/03/05", SettingsStore.formatWithContext(context, "yyyy/mm/dd"));
        assertEquals("03 05 '2024", SettingsStore.formatWithContext(context, "mm dd 'yyyy"));
        assertEquals("05 03 '2024", SettingsStore.formatWithContext(context, "dd mm 'yyyy"));
    }

    @Test
    public void formatWithoutContextGivesToday() {
        Calendar today = Calendar.getInstance();
        String expected = String.format(Locale.US, "%04d %02d %02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, SettingsStore.format("yyyy mm dd"));
    }
}
