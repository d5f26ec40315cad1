/*
 * Tests the address screens reached from the booking form's line step. Before each test the form
 * is opened from home and switched to the line tab. The first test adds a loading address: it is
 * refused without a name, then saved with its area, contact and shippers, and finally chosen back
 * into the form. The second test edits a receiver; the record keeps its key, and an emptied name
 * is refused.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 地址管理: the loading addresses and receivers that the line step of the booking form opens,
 * adding one (districts from the server, the shippers it serves) and editing one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AddressTest {
    private AppDriver driver;
    private Activity form;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        form = AuditSteps.openFromHome(driver, "新增托运单");
        driver.click(form, R.id.tab_line_tv);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void anAddedLoadingAddressIsListedAndChosenForTheLine() {
        driver.click(form, R.id.zhuanghuo_tv);
        Activity addresses = driver.follow(form);
        driver.click(addresses, R.id.search);
        Activity add = driver.follow(addresses);
        driver.click(add, R.id.save_tv);
        assertEquals("请输入装货地址名称", driver.lastToast());

        driver.type(add, R.id.address_alias_et, "云溪二号装车台");
        driver.click(add, R.id.area_et);
        // The three indexes passed to Screens.pick choose the area that the next line checks.
        Screens.pick(driver, 0, 1, 0);
        assertEquals("湖南省-岳阳市-云溪区", ((TextView) add.findViewById(R.id.area_et)).getText().toString());
        driver.type(add, R.id.address_et, "云溪工业园纬六路9号");
        driver.type(add, R.id.shipping_contacter_et, "彭志勇");
        driver.type(add, R.id.shipping_phone_et, "13574021188");
        driver.click(add, R.id.shipping_name_tv);
        Activity shippers = driver.follow(add);
        driver.click(shippers, R.id.bt1);
        // Confirming with no shipper ticked is refused.
        assertEquals("请至少选择一个托运人", driver.lastToast());
        Screens.tap(driver, shippers, "岳阳长岭石化有限公司");
        Screens.tap(driver, shippers, "长沙华源化工有限公司");
        driver.click(shippers, R.id.bt1);
        Screens.returnResult(driver, shippers, add);
        driver.click(add, R.id.save_tv);
        assertEquals("新增成功", driver.lastToast());
        JSONObject saved = driver.server.find("shippingAddresses", "addressAlias", "云溪二号装车台");
        // The area is stored by code in town.
        assertEquals("430603", saved.getString("town"));
        // Both picked shippers are stored as one comma-joined id string.
        assertEquals("301,302", saved.getString("cooperatingShipperIds"));

        // Going back lands on the address list, where the new address can now be tapped.
        Screens.back(driver, add, addresses, false);
        Screens.tap(driver, addresses, "云溪二号装车台");
        Screens.returnResult(driver, addresses, form);
        // Choosing the address carries its area and contact person into the form's line step.
        assertNotNull(Screens.find(form.getWindow().getDecorView(), "湖南省-岳阳市-云溪区"));
        View line = form.findViewById(R.id.scrollview);
        assertEquals("彭志勇", ((TextView) line.findViewById(R.id.shipping_contacter_et)).getText().toString());
    }

    @Test
    public void anEditedReceiverKeepsItsKeyAndAnEmptyNameIsRefused() {
        driver.click(form, R.id.shouhuo_tv);
        Activity receivers = driver.follow(form);
        Screens.tap(driver, receivers, "编辑");
        Activity edit = driver.follow(receivers);
        // The edit screen opens filled with the receiver's current contact.
        assertEquals("黄海波", ((TextView) edit.findViewById(R.id.shipping_contacter_et)).getText().toString());
        driver.type(edit, R.id.address_alias_et, "");
        driver.click(edit, R.id.save_tv);
        assertEquals("请输入收货地址名称", driver.lastToast());
        driver.type(edit, R.id.address_alias_et, "武汉江城燃料有限公司江夏油库");
        driver.type(edit, R.id.shipping_phone_et, "02787651234");
        driver.click(edit, R.id.save_tv);
        assertEquals("修改成功", driver.lastToast());
        // The record is still found under its teamAgencyId 601, with the new name and phone. No
        // record is left under the old name, so the edit changed the existing record instead of
        // adding one.
        JSONObject saved = driver.server.find("receivers", "teamAgencyId", "601");
        assertEquals("武汉江城燃料有限公司江夏油库", saved.getString("agencyName"));
        assertEquals("02787651234", saved.getString("contact"));
        assertNull(driver.server.find("receivers", "agencyName", "武汉江城燃料有限公司"));
    }
}
