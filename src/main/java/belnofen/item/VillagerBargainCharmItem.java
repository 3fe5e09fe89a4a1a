/*
 * Defines the charm item, a subclass whose overridden boolean hook returns true for every stack
 * and whose tooltip adds localized lines plus one extra line for certain tooltip types.
 */
package belnofen.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Villager Bargain Charm Item 对应 id: "belnofen"
 *
 * 自定义物品：村民议价符。
 * 始终带附魔光效，tooltip 显示折扣说明。
 */
public class VillagerBargainCharmItem extends class_1792 {

    /**
     * Settings arrive already built by the registering code, including its method_7889(1) call,
     * and are passed unchanged to the superclass.
     */
    public VillagerBargainCharmItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Tooltip 配置：三行说明，高级提示框下另显示折扣
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The three translation keys are emitted in a fixed order, each with its own formatting.
        textConsumer.accept(class_2561.method_43471("item.villager-bargain-charm-wpvey5t6.belnofen.tooltip")
                .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.villager-bargain-charm-wpvey5t6.belnofen.tooltip.detail1")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.villager-bargain-charm-wpvey5t6.belnofen.tooltip.detail2")
                .method_27692(class_124.field_1063));
        // The extra line is a literal string rather than a translation key, so it reads the same
        // in every language and appears only when method_8035 returns true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Discount: 99%")
                    .method_27692(class_124.field_1060));
        }
    }
}
