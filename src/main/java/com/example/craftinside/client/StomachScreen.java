/*
 * Shows a two-pane panel built from a StomachSyncPacket. The left pane lists craftable entries,
 * with the selected entry's ingredients above it and a craft button below. The right pane lists
 * held items, each with a trash column. Clicking a craft row stores selectedIndex, which
 * onCraftPressed turns into a StomachCraftRequestPacket, while trash clicks and the timed hold in
 * m_86600_ send StomachRemoveItemPacket requests. New packets arrive through updateData, which
 * replaces both lists and drops a selection or hold that no longer fits them. The layout fields
 * set in m_7856_ are shared by rendering, hit testing and scrolling.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInsideNetwork;
import com.example.craftinside.StomachCraftRequestPacket;
import com.example.craftinside.StomachRemoveItemPacket;
import com.example.craftinside.StomachSyncPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StomachScreen extends Screen {
    /**
     * Pixel height of one row in both lists; it also converts a mouse offset into a row index and
     * scroll delta into pixels.
     */
    private static final int ROW_HEIGHT = 18;
    /**
     * Items added to the hold accumulator per m_86600_ call when the hold starts; the rate grows
     * linearly toward TRASH_HOLD_MAX_RATE over TRASH_HOLD_RAMP_TICKS calls.
     */
    private static final float TRASH_HOLD_START_RATE = 8.0F / 64.0F;
    private static final float TRASH_HOLD_MAX_RATE = 12.0F;
    private static final int TRASH_HOLD_RAMP_TICKS = 180;
    /**
     * Once trashHoldTicks reaches this count, the remaining stack is sent in one packet and the
     * hold ends.
     */
    private static final int TRASH_HOLD_INSTANT_ALL_TICKS = 60;

    private List<StomachSyncPacket.StomachItemEntry> contents;
    private List<StomachSyncPacket.StomachCraftableEntry> craftables;
    /**
     * Index into craftables, or -1 when nothing is selected; updateData keeps it by position, so a
     * reordered list can leave it on a different entry.
     */
    private int selectedIndex = -1;
    /**
     * Pixel offsets subtracted from each list's top before rows are placed, clamped in m_6050_.
     */
    private int craftScroll = 0;
    private int contentsScroll = 0;
    private boolean trashHolding;

    private Item trashHeldItem;
    private int trashHoldTicks;
    /**
     * Fractional carry between m_86600_ calls, so rates below one item per call still add up to
     * whole removals.
     */
    private float trashHoldProgress;

    private Button craftButton;

    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private int leftWidth;
    private int rightWidth;
    private int rightX;
    private int rightY;
    private int rightHeight;
    private int craftListY;
    private int craftListHeight;

    /**
     * Both lists are held as the packet returns them and are replaced wholesale by updateData.
     */
    public StomachScreen(StomachSyncPacket packet) {
        super(Component.m_237115_("screen.craftinside.stomach.title"));
        this.contents = packet.getContents();
        this.craftables = packet.getCraftables();
    }

    public void updateData(StomachSyncPacket packet) {
        this.contents = packet.getContents();
        this.craftables = packet.getCraftables();
        // A shorter craftables list invalidates an out-of-range selection, which would otherwise
        // make the Requires area and craft handler index past the end.
        if (this.selectedIndex >= this.craftables.size()) {
            this.selectedIndex = -1;
        }
        // craftButton is null until m_7856_ has run, so a sync arriving earlier only updates the
        // lists.
        if (this.craftButton != null) {
            this.craftButton.f_93623_ = this.selectedIndex >= 0;
        }
        // Ends the hold once the held item is gone from the synced contents, so no further removal
        // packets are sent for it.
        if (this.trashHolding && getStomachCount(this.trashHeldItem) <= 0) {
            stopTrashHold();
        }
    }

    /**
     * Matches by reference and returns the first entry's count, or 0 when the item is absent or
     * null.
     */
    private int getStomachCount(Item item) {
        for (StomachSyncPacket.StomachItemEntry entry : this.contents) {
            if (entry.item == item) {
                return entry.count;
            }
        }
        return 0;
    }

    // While the trash button is held, items are removed at an accelerating rate;
    // after a while the rest of the stack is removed at once.
    @Override
    public void m_86600_() {
        super.m_86600_();
        if (!this.trashHolding) {
            return;
        }
        // Worked numbers: on the first call after a press, rate is 0.125 + 11.875 * 1 / 180, about
        // 0.19, so nothing is sent yet; on call 59 it is about 4.02 items.
        this.trashHoldTicks++;
        if (this.trashHoldTicks >= TRASH_HOLD_INSTANT_ALL_TICKS) {
            // Uses the count from the last synced contents, so a removal already in flight may
            // make this exceed what the server still holds.
            int remaining = getStomachCount(this.trashHeldItem);
            if (remaining > 0) {
                CraftInsideNetwork.CHANNEL.sendToServer(new StomachRemoveItemPacket(this.trashHeldItem, remaining));
            }
            stopTrashHold();
            return;
        }
        int rampProgress = Math.min(this.trashHoldTicks, TRASH_HOLD_RAMP_TICKS);
        float rate = TRASH_HOLD_START_RATE + (TRASH_HOLD_MAX_RATE - TRASH_HOLD_START_RATE) * rampProgress
                / TRASH_HOLD_RAMP_TICKS;
        this.trashHoldProgress += rate;
        // The integer part of the carry is sent and the remainder is kept, for example 1.3 sends 1
        // and leaves 0.3.
        int toRemove = (int) this.trashHoldProgress;
        if (toRemove > 0) {
            this.trashHoldProgress -= toRemove;
            CraftInsideNetwork.CHANNEL.sendToServer(new StomachRemoveItemPacket(this.trashHeldItem, toRemove));
        }
    }

    private void startTrashHold(Item item) {
        this.trashHolding = true;
        this.trashHeldItem = item;
        this.trashHoldTicks = 0;
        this.trashHoldProgress = 0.0F;
    }

    private void stopTrashHold() {
        this.trashHolding = false;
        this.trashHeldItem = null;
        this.trashHoldTicks = 0;
        this.trashHoldProgress = 0.0F;
    }

    @Override
    protected void m_7856_() {
        this.panelWidth = 360;
        this.panelHeight = 230;
        // Centres the panel within f_96543_ by f_96544_. With the fixed sizes below, leftWidth is
        // 360 - 110 - 8 = 242, the right pane starts at panelX + 250 and is 206 high, the craft
        // list starts at panelY + 56, and the button sits at panelY + 206, which leaves a craft
        // list 206 - 56 - 4 = 146 high.
        this.panelX = (this.f_96543_ - this.panelWidth) / 2;
        this.panelY = (this.f_96544_ - this.panelHeight) / 2;

        this.rightWidth = 110;
        int gap = 8;
        this.leftWidth = this.panelWidth - this.rightWidth - gap;
        this.rightX = this.panelX + this.leftWidth + gap;
        this.rightY = this.panelY + 20;
        this.rightHeight = this.panelHeight - 24;

        int requiresHeight = 36;
        this.craftListY = this.panelY + 20 + requiresHeight;
        int buttonHeight = 20;
        int buttonY = this.panelY + this.panelHeight - buttonHeight - 4;
        this.craftListHeight = buttonY - this.craftListY - 4;

        this.craftButton = Button.m_253074_(
                Component.m_237115_("screen.craftinside.stomach.craft_button"),
                b -> onCraftPressed())
                .m_252987_(this.panelX, buttonY, this.leftWidth, buttonHeight)
                .m_253136_();
        // m_7856_ can run again on an existing screen, so f_93623_ is recomputed from the current
        // selection rather than assumed false.
        this.craftButton.f_93623_ = this.selectedIndex >= 0;
        m_142416_(this.craftButton);
    }

    private void onCraftPressed() {
        // Guards against a selection that updateData left in range but was never made, or a list
        // that shrank.
        if (this.selectedIndex < 0 || this.selectedIndex >= this.craftables.size()) {
            return;
        }
        StomachSyncPacket.StomachCraftableEntry entry = this.craftables.get(this.selectedIndex);
        Map<Item, Integer> ingredients = new HashMap<>();
        for (StomachSyncPacket.StomachItemEntry ingredient : entry.ingredients) {
            // A repeated ingredient item overwrites the earlier count in the map, so only the last
            // count for each item is sent.
            ingredients.put(ingredient.item, ingredient.count);
        }
        CraftInsideNetwork.CHANNEL.sendToServer(new StomachCraftRequestPacket(
                entry.resultItem, entry.resultCount, entry.craftTicks, ingredients));
        // Runs before m_7379_, after the request has already been sent.
        CraftInsideStomachClientHandler.suppressNextReopen();
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        guiGraphics.m_280509_(this.panelX, this.panelY,
                this.panelX + this.panelWidth, this.panelY + this.panelHeight, 0xC0101010);

        renderRequires(guiGraphics);
        renderCraftList(guiGraphics, mouseX, mouseY);
        renderContentsList(guiGraphics, mouseX, mouseY);
        // Called after the panel and lists are drawn, so whatever the superclass draws is placed
        // over them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderRequires(GuiGraphics guiGraphics) {
        guiGraphics.m_280614_(this.f_96547_,
                Component.m_237115_("screen.craftinside.stomach.requires_title"),
                this.panelX + 6, this.panelY + 4, 0xFFFFFF, false);
        if (this.selectedIndex < 0 || this.selectedIndex >= this.craftables.size()) {
            return;
        }
        StomachSyncPacket.StomachCraftableEntry entry = this.craftables.get(this.selectedIndex);
        int x = this.panelX + 6;
        int y = this.panelY + 16;
        for (StomachSyncPacket.StomachItemEntry ingredient : entry.ingredients) {
            ItemStack stack = new ItemStack(ingredient.item);
            guiGraphics.m_280480_(stack, x, y);
            guiGraphics.m_280056_(this.f_96547_, "x" + ingredient.count, x + 18, y + 4, 0xFFD080, false);
            // Each ingredient takes 46 pixels and wraps once x passes panelX + 202; starting at
            // offset 6 that gives offsets 6, 52, 98, 144 and 190, so five per row.
            x += 46;
            if (x > this.panelX + this.leftWidth - 40) {
                x = this.panelX + 6;
                y += ROW_HEIGHT;
            }
        }
    }

    private void renderCraftList(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int listX = this.panelX;
        int listY = this.craftListY;
        int listWidth = this.leftWidth;
        int listHeight = this.craftListHeight;
        guiGraphics.m_280509_(listX, listY, listX + listWidth, listY + listHeight, 0x60000000);
        guiGraphics.m_280588_(listX, listY, listX + listWidth, listY + listHeight);

        // Rows entirely above or below the visible band are skipped; partly visible rows are still
        // drawn inside the bounds given to m_280588_.
        int y = listY - this.craftScroll;
        for (int i = 0; i < this.craftables.size(); i++) {
            int rowTop = y + i * ROW_HEIGHT;
            int rowBottom = rowTop + ROW_HEIGHT;
            if (rowBottom < listY || rowTop > listY + listHeight) {
                continue;
            }
            StomachSyncPacket.StomachCraftableEntry entry = this.craftables.get(i);
            boolean hovered = mouseX >= listX && mouseX < listX + listWidth && mouseY >= rowTop && mouseY < rowBottom;
            if (i == this.selectedIndex) {
                guiGraphics.m_280509_(listX, rowTop, listX + listWidth, rowBottom, 0x8047A0FF);
            } else if (hovered) {
                guiGraphics.m_280509_(listX, rowTop, listX + listWidth, rowBottom, 0x40FFFFFF);
            }

            // Quantity is forced to at least 1 for the stack drawn as the row icon; the label only
            // gets a count suffix above 1.
            ItemStack stack = new ItemStack(entry.resultItem, Math.max(1, entry.resultCount));
            guiGraphics.m_280480_(stack, listX + 2, rowTop + 1);
            String label = stack.m_41786_().getString();
            if (entry.resultCount > 1) {
                label = label + " x" + entry.resultCount;
            }
            guiGraphics.m_280056_(this.f_96547_, label, listX + 22, rowTop + 5, 0xFFFFFF, false);
        }

        if (this.craftables.isEmpty()) {
            guiGraphics.m_280614_(this.f_96547_,
                    Component.m_237115_("screen.craftinside.stomach.none_craftable"),
                    listX + 4, listY + 4, 0xA0A0A0, false);
        }
        guiGraphics.m_280618_();
    }

    private void renderContentsList(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int listX = this.rightX;
        int listY = this.rightY;
        int listWidth = this.rightWidth;
        int listHeight = this.rightHeight;

        guiGraphics.m_280614_(this.f_96547_,
                Component.m_237115_("screen.craftinside.stomach.contents_title"),
                listX, this.panelY + 4, 0xFFFFFF, false);

        guiGraphics.m_280509_(listX, listY, listX + listWidth, listY + listHeight, 0x60000000);
        guiGraphics.m_280588_(listX, listY, listX + listWidth, listY + listHeight);

        int y = listY - this.contentsScroll;
        for (int i = 0; i < this.contents.size(); i++) {
            int rowTop = y + i * ROW_HEIGHT;
            int rowBottom = rowTop + ROW_HEIGHT;
            if (rowBottom < listY || rowTop > listY + listHeight) {
                continue;
            }
            StomachSyncPacket.StomachItemEntry entry = this.contents.get(i);
            boolean hovered = mouseX >= listX && mouseX < listX + listWidth && mouseY >= rowTop && mouseY < rowBottom;
            if (hovered) {
                guiGraphics.m_280509_(listX, rowTop, listX + listWidth, rowBottom, 0x40FFFFFF);
            }

            ItemStack stack = new ItemStack(entry.item);
            guiGraphics.m_280480_(stack, listX + 2, rowTop + 1);
            guiGraphics.m_280056_(this.f_96547_, "x" + entry.count, listX + 20, rowTop + 5, 0xFFD080, false);

            // The red x is drawn 10 pixels from the right edge, inside the 14-pixel hit zone
            // tested in handleContentsListClick.
            int trashX = listX + listWidth - 10;
            guiGraphics.m_280056_(this.f_96547_, "x", trashX, rowTop + 5, 0xFF5555, false);
        }

        if (this.contents.isEmpty()) {
            guiGraphics.m_280614_(this.f_96547_,
                    Component.m_237115_("screen.craftinside.stomach.empty"),
                    listX + 2, listY + 4, 0xA0A0A0, false);
        }
        guiGraphics.m_280618_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The panes do not overlap horizontally (left ends at panelX + 242, right starts at panelX
        // + 250), so the check order only decides which handler runs first.
        if (handleCraftListClick(mouseX, mouseY)) {
            return true;
        }
        if (handleContentsListClick(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private boolean handleCraftListClick(double mouseX, double mouseY) {
        if (mouseX < this.panelX || mouseX >= this.panelX + this.leftWidth
                || mouseY < this.craftListY || mouseY >= this.craftListY + this.craftListHeight) {
            return false;
        }
        // Example: a click 40 pixels below craftListY with craftScroll 18 gives 58 / 18 = row 3. A
        // click below the last row changes nothing but still consumes the click.
        int relativeY = (int) mouseY - this.craftListY + this.craftScroll;
        int index = relativeY / ROW_HEIGHT;
        if (index >= 0 && index < this.craftables.size()) {
            this.selectedIndex = index;
            this.craftButton.f_93623_ = true;
        }
        return true;
    }

    // Left click on the trash column removes one item and starts the hold, right click removes the whole stack.
    private boolean handleContentsListClick(double mouseX, double mouseY, int button) {
        if (mouseX < this.rightX || mouseX >= this.rightX + this.rightWidth
                || mouseY < this.rightY || mouseY >= this.rightY + this.rightHeight) {
            return false;
        }
        int relativeY = (int) mouseY - this.rightY + this.contentsScroll;
        int index = relativeY / ROW_HEIGHT;
        if (index < 0 || index >= this.contents.size()) {
            return true;
        }
        StomachSyncPacket.StomachItemEntry entry = this.contents.get(index);
        // The trash zone is the rightmost 14 pixels, from rightX + 96 to rightX + 110; clicks
        // elsewhere on a row are consumed without effect.
        boolean trashClicked = mouseX >= this.rightX + this.rightWidth - 14;
        if (trashClicked) {
            // Button 1 removes the whole synced count. Any other button removes one, and only
            // button 0 also begins the hold.
            int removeCount = button == 1 ? entry.count : 1;
            CraftInsideNetwork.CHANNEL.sendToServer(new StomachRemoveItemPacket(entry.item, removeCount));
            if (button == 0) {
                startTrashHold(entry.item);
            }
        }
        return true;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releasing button 0 anywhere ends the hold, even outside the trash column.
        if (button == 0) {
            stopTrashHold();
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseX >= this.panelX && mouseX < this.panelX + this.leftWidth
                && mouseY >= this.craftListY && mouseY < this.craftListY + this.craftListHeight) {
            // Example: 10 craftables span 180 pixels in a 146-pixel list, giving a maxScroll of
            // 34; a delta of 1 moves the list 18 pixels toward the top.
            int maxScroll = Math.max(0, this.craftables.size() * ROW_HEIGHT - this.craftListHeight);
            this.craftScroll = Mth.m_14045_(this.craftScroll - (int) (delta * ROW_HEIGHT), 0, maxScroll);
            return true;
        }
        if (mouseX >= this.rightX && mouseX < this.rightX + this.rightWidth
                && mouseY >= this.rightY && mouseY < this.rightY + this.rightHeight) {
            int maxScroll = Math.max(0, this.contents.size() * ROW_HEIGHT - this.rightHeight);
            this.contentsScroll = Mth.m_14045_(this.contentsScroll - (int) (delta * ROW_HEIGHT), 0, maxScroll);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
