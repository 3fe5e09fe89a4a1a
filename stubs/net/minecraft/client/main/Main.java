// Stands in for Fabric Loader and Minecraft's client: loads the mod with the real Mixin, then plays the game's part.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Main extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String[] args) throws Exception {
		JsonObject mod = read("fabric.mod.json");
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		IMixinTransformer transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ClassLoader game = new ClassLoader(Main.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Only classes under net.minecraft, under Fabric API and in the mod outside its
				// mixin package are woven and defined here. Mixin classes and Fabric Loader's API
				// come from the parent loader, unlike Fabric Loader, which sends game and mod
				// classes through its own loader.
				if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|belnofen(?!\\.mixin))\\..*")) {
					return super.loadClass(name, resolve);
				}
				try {
					byte[] woven = transformer.transformClassBytes(name, name, getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes());
					return defineClass(name, woven, 0, woven.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) game.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) game.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		// Runs play through the weaving loader, so play and the game classes it reaches are the
		// woven copies.
		game.loadClass(Main.class.getName()).getMethod("play", String[].class).invoke(null, (Object) args);
	}

	public static void play(String[] args) {
		ItemGroupEvents.Entries tab = new ItemGroupEvents.Entries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).forEach(listener -> listener.modifyEntries(tab));
		for (class_1792 item : tab) {
			class_2960 id = item.settings.key.value();
			JsonObject lang = read("assets/" + id.namespace() + "/lang/en_us.json");
			System.out.println("Functional Blocks: " + id + ", " + show(lang, class_2561.method_43471("item." + id.namespace() + "." + id.path()))
					+ ", stacks of " + item.settings.maxCount + ", glint " + item.method_7886(new class_1799(item)));
			for (boolean advanced : new boolean[] {false, true}) {
				List<String> lines = new ArrayList<>();
				// The tooltip context is null here, while the game passes a context object.
				item.method_67187(new class_1799(item), null, new class_10712(), text -> lines.add(show(lang, text)), () -> advanced);
				System.out.println((advanced ? "advanced tooltip: " : "tooltip: ") + String.join(" | ", lines));
			}
		}

		class_1661 inventory = new class_1661();
		class_1792 emerald = new class_1792(new class_1792.class_1793());
		List<class_1914> offers = new ArrayList<>();
		for (String arg : args) {
			if (arg.equals("--charm")) {
				tab.forEach(item -> inventory.add(new class_1799(item)));
			} else {
				// An argument of "5+3" gives prices 5 and 3. An argument of "5" becomes "5+0", an
				// empty second price that second prints as nothing.
				String[] prices = (arg + "+0").split("\\+");
				offers.add(new class_1914(new class_1799(emerald, Integer.parseInt(prices[0])), new class_1799(emerald, Integer.parseInt(prices[1]))));
			}
		}
		class_1728 screen = new class_1728(0, inventory, new class_1915() {});
		prices("open:", offers);
		screen.method_7595();
		prices("closed:", offers);
	}

	static void prices(String state, List<class_1914> offers) {
		System.out.println(state + offers.stream().map(offer -> " " + offer.getDisplayedFirstBuyItem().method_7947() + second(offer.getDisplayedSecondBuyItem()))
				.collect(Collectors.joining()));
	}

	static String second(class_1799 price) {
		return price.method_7960() ? "" : "+" + price.method_7947();
	}

	static String show(JsonObject lang, class_2561 text) {
		return text.literal() != null ? text.literal() : lang.has(text.key()) ? lang.get(text.key()).getAsString() : text.key();
	}

	static JsonObject read(String name) {
		return new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(name), StandardCharsets.UTF_8), JsonObject.class);
	}

	public String getName() { return "Fabric stand-in"; }
	public boolean isValid() { return true; }
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	/**
	 * Null here, where Fabric's Mixin service supplies a class provider.
	 */
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, readerFlags);
		return node;
	}

	record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
