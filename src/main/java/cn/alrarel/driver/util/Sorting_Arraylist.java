/*
 * Groups products into a map keyed by an initial. Names starting with a digit or one of the listed
 * symbols go under "#"; all others go under the uppercased result of Match.converterToFirstSpell
 * on the first character. Every group list begins with a header Product whose id is -1 and whose
 * name equals the key, followed by the real products in input order. The map is kept in a static
 * field that isEmpty reads.
 */
package cn.alrarel.driver.util;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 排序保存到集合中
 */

public class Sorting_Arraylist {
    private static HashMap<String, ArrayList<Product>> hashmap = new HashMap<>();

    public static HashMap<String, ArrayList<Product>> interceptData(List<Product> productList) {
        // A non-empty map from a previous call is replaced rather than cleared, so maps returned
        // earlier keep their groups.
        if (hashmap != null && !hashmap.isEmpty()) {
            hashmap = new HashMap<String, ArrayList<Product>>();
        }
        for (int i = 0; i < productList.size(); i++) {
            // Products with an empty name get a placeholder name and are not placed in any group.
            if (MyStringUtil.isEmpty(productList.get(i).getProductName())) {
                productList.get(i).setProductName("dd");
            } else {

                String cn = productList.get(i).getProductName().substring(0, 1);
                // Only the first character is tested, e.g. "3M tape" and "(A)" both land in the
                // "#" group after its header.
                if ("1234567890()（）！@#￥%……!@#$%^&*".contains(cn)) {
                    if (hashmap.get("#") == null) {
                        ArrayList<Product> proList = new ArrayList<>();
                        Product product = new Product();
                        product.setProductName("#");
                        product.setId(-1);
                        proList.add(product);
                        hashmap.put("#", proList);
                    }
                    hashmap.get("#").add(productList.get(i));
                } else {
                    String cn2 = Match.converterToFirstSpell(cn);
                    if (hashmap.get(cn2.toUpperCase()) == null) {
                        ArrayList<Product> proList = new ArrayList<>();
                        Product product = new Product();
                        product.setProductName(cn2.toUpperCase());
                        product.setId(-1);
                        proList.add(product);
                        hashmap.put(cn2.toUpperCase(), proList);
                    }
                    hashmap.get(cn2.toUpperCase()).add(productList.get(i));
                }
            }
        }
        return hashmap;
    }


    public static boolean isEmpty() {

        return hashmap.isEmpty();

    }
}
