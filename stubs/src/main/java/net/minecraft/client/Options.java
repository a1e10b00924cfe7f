// Stand-in for Minecraft 1.20.1: the client's options and key mappings.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.*;

public class Options {
    /** Right mouse button. */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping keyDrop = new KeyMapping("key.drop", InputConstants.Type.KEYSYM, 81, "key.categories.inventory");
    /** Every key mapping, the ones mods register included. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92095_, keyDrop));
    private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Boolean> m_231830_() { return bobView; }

    public CameraType m_92176_() { return cameraType; }

    public void m_92157_(CameraType type) { this.cameraType = type; }
}
