package com.dallatia.camviewplus.utils.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ProductSelectorTest {
    @After
    public void reset() {
        ProductSelector.productConfig = null;
    }

    @Test
    public void fixedIdSelectsOemConfig73WithAnOldDatabase() {
        ProductSelector.productConfig = null;
        ProductSelector.initProduct();
        assertTrue(ProductSelector.productConfig instanceof OemConfig73);
        assertNotNull(ProductSelector.productConfig.getOldDbPath());
    }

    @Test
    public void configSetBeforeTheCallIsKept() {
        BaseProductConfig given = new MinimalProductConfig();
        ProductSelector.productConfig = given;
        ProductSelector.initProduct();
        assertSame(given, ProductSelector.productConfig);
    }
}
