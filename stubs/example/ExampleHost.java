// Example host: plays Fabric Loader, Mixin and the game for the mod.
package example;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class ExampleHost {

    public static void main(String[] args) throws Exception {
        loadMod();
        System.out.println(createLevelSettings(new CreateWorldScreen("New World"), false));
        Level world = new Level(false);
        BlockPos center = new BlockPos(0, 64, 0), obsidian = new BlockPos(5, 64, 0);
        ItemStack eyes = new ItemStack(Items.ENDER_EYE, 12);
        for (BlockPos frame : buildRing(world, center)) use(GameType.ADVENTURE, eyes, world, frame, Direction.UP);
        world.setBlock(obsidian, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
        use(GameType.ADVENTURE, new ItemStack(Items.OBSIDIAN, 1), world, obsidian, Direction.UP);
        use(GameType.ADVENTURE, new ItemStack(Items.FLINT_AND_STEEL, 1), world, obsidian, Direction.EAST);
        use(GameType.ADVENTURE, new ItemStack(Items.FIRE_CHARGE, 1), world, obsidian, Direction.WEST);
    }

    // Starts fabric.mod.json's main entrypoint, as Fabric Loader does.
    public static void loadMod() throws Exception {
        // Only the first main entrypoint runs, read as a plain class name; Fabric Loader runs
        // every main entrypoint and also accepts object entries with an adapter.
        String main = json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
    }

    // Vanilla's settings through the client mixins' handlers at RETURN, as Mixin does.
    public static LevelSettings createLevelSettings(CreateWorldScreen screen, boolean debug) throws Exception {
        LevelSettings settings = screen.createLevelSettings(debug);
        JsonObject mixins = json(json("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        // Only the first mixin config's client list is read, unlike Mixin, which also applies each
        // config's common mixins.
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Handlers run after vanilla whatever their @At, on a fresh mixin instance; Mixin
                // injects each at its point inside the screen's method.
                if (inject == null || !inject.method()[0].equals("createLevelSettings")) continue;
                var cir = new CallbackInfoReturnable<>(handler.getName(), inject.cancellable(), settings);
                handler.setAccessible(true);
                handler.invoke(mixin.getDeclaredConstructor().newInstance(), debug, cir);
                settings = cir.getReturnValue();
            }
        }
        return settings;
    }

    public static InteractionResult use(GameType gameType, ItemStack stack, Level world, BlockPos pos, Direction face) {
        Player player = new Player(gameType, Map.of(InteractionHand.MAIN_HAND, stack));
        return UseBlockCallback.EVENT.invoker().interact(player, world, InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    // 12 empty frames around center, each facing inward.
    public static Set<BlockPos> buildRing(Level world, BlockPos center) {
        Map<BlockPos, Direction> ring = new HashMap<>();
        for (int i = -1; i <= 1; i++) {
            ring.put(center.offset(i, 0, -2), Direction.SOUTH);
            ring.put(center.offset(i, 0, 2), Direction.NORTH);
            ring.put(center.offset(-2, 0, i), Direction.EAST);
            ring.put(center.offset(2, 0, i), Direction.WEST);
        }
        ring.forEach((pos, facing) -> world.setBlock(pos,
                Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(EndPortalFrameBlock.FACING, facing), Block.UPDATE_CLIENTS));
        return ring.keySet();
    }

    private static JsonObject json(String resource) {
        return new Gson().fromJson(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource)), JsonObject.class);
    }
}
