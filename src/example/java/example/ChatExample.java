// The start: plays the host game's part. It launches the mod through the stand-in loader, adds three chat lines,
// then, over each line's nickname, draws the chat screen and right-clicks, printing the hint and the clipboard.
package example;

import java.util.Optional;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_11909;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_408;

public final class ChatExample {
    public static void main(String[] args) throws Exception {
        StandInLoader.launch();
        class_310 client = class_310.method_1551();
        class_338 chat = client.field_1705.method_1743();
        chat.addMessage(class_2561.method_43470("Alex_99: hi"));
        class_2568 noName = new class_2568.class_10611(new class_2568.class_5248(Optional.empty()));
        chat.addMessage(new class_2561("Notch", new class_2583(null, noName, new class_2558.class_10610("/msg Notch ")))
                .append(class_2561.method_43470(" joined the game")));
        chat.addMessage(class_2561.method_43470("<").append(new class_2561("Steve", new class_2583("Steve", null, null)))
                .append(class_2561.method_43470("> hello")));

        class_408 screen = new class_408();
        for (int line = 0; line < 3; line++) {
            int y = 175 - 9 * line;
            class_332 context = new class_332();
            screen.method_25394(context, 16, y, 0f);
            boolean handled = screen.method_25402(new class_11909(16, y, 1), false);
            System.out.println("Hint: " + context.tooltips + "; right-click handled: " + handled
                    + ", clipboard: " + client.field_1774.getClipboard());
        }
    }
}
