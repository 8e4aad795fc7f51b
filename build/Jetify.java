// Converts an AAR built on the old support library into its androidx form (build/prepare.sh runs it).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Runs Jetifier once with its default mapping config. The first command-line argument is the file
 * to convert and the second is the file to write; the two are paired in one FileMapping and handed
 * to transform2.
 */
public class Jetify {
    public static void main(String[] args) {
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
