/*
 * Fills the accident rescue form end to end and checks the record the server stores under helps.
 * The saved location in the baidu_location preferences is written before the screen opens, so its
 * address shows at once and its city ends up in the record. The test first submits an empty form
 * to see the type prompt. It then picks a place on a second screen whose result is handed back and
 * picks a time an hour ago. Finally it taps one option in each choice list, adds a photo and
 * submits.
 */
package cn.alrarel.driver.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class SosTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // commit writes synchronously, so the values are stored before any screen reads them.
        driver.app.getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", "28.2356").putString("longitude", "112.8871")
                .putString("province", "湖南省").putString("city", "长沙市").putString("district", "岳麓区")
                .putString("addr", "湖南省长沙市岳麓区麓谷大道8号").commit();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aRearEndCollisionIsSentWithThePickedPlaceTimeVehicleGoodsAndPhoto() throws Exception {
        driver.signIn("13900000002", "driver123");
        // The driver home's 一键救援 item starts the screen with no extras.
        Activity sos = driver.launch(SosActivity.class);
        assertTrue(AppDriver.texts(sos).contains("湖南省长沙市岳麓区麓谷大道8号"));
        driver.click(sos, R.id.confirm);
        assertEquals("请选择事故类型", driver.lastToast());

        driver.click(sos, R.id.adress_tv);
        // The intent is kept before follow so it can be passed to answer together with the place
        // screen.
        Intent opened = DriverScreens.peek(sos);
        Activity place = driver.follow(sos);
        driver.type(place, R.id.choose_place_et, "长沙市岳麓区枫林三路与麓谷大道交叉口");
        driver.click(place, R.id.choose_place_confirm_tv);
        DriverScreens.answer(driver, sos, opened, place);

        // Built here because the expected accidentTime is formatted from this same instant.
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        driver.click(sos, R.id.time_tv);
        DriverScreens.pickTime(driver, hourAgo);
        DriverScreens.tap(driver, sos.findViewById(R.id.type_his_flowLayout), "追尾");
        DriverScreens.tap(driver, sos.findViewById(R.id.over_his_flowLayout), "否");
        DriverScreens.tap(driver, sos.findViewById(R.id.car_his_flowLayout), "湘A12345");
        DriverScreens.tap(driver, sos.findViewById(R.id.goods_his_flowLayout), "92号汽油");
        sos.findViewById(R.id.photoLlyt).findViewById(R.id.ivImg).performClick();
        DriverScreens.takePhoto(driver, sos);
        DriverScreens.clickAgain(driver, sos, R.id.confirm);

        assertEquals("提交成功", driver.lastToast());
        JSONObject help = driver.server.find("helps", "accidentTypes", "追尾");
        assertEquals("长沙市岳麓区枫林三路与麓谷大道交叉口", help.getString("address"));
        // The time is picked to the minute and the record adds the seconds as :00; for example, a
        // pick of 14:05 is stored with the time part 14:05:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(hourAgo.getTime()) + ":00", help.getString("accidentTime"));
        // The 否 tapped in over_his_flowLayout is sent as "0".
        assertEquals("0", help.getString("isCasualty"));
        assertEquals("湘A6789挂", help.getString("backLicenseName"));
        // The 92号汽油 goods choice is sent as its id 401.
        assertEquals("401", help.getString("productIds"));
        assertEquals("长沙市", help.getString("city"));
        // The photo upload leaves at least one attachment id.
        assertTrue(!help.getString("attachIds").isEmpty());
    }
}
