"""Account endpoints: verification codes, register, password reset (login is in api_server.py).
Each code is "texted" by printing it to this console, which stands in for the SMS gateway;
/sms/inbox shows the code last texted to a phone, standing in for that phone (for the tests)."""
import random
import re

from api_server import route, ok, fail, DB, CODES, public_user


def find(phone):
    return next((u for u in DB["users"] if u["phone"] == phone), None)


def take_code(p):
    if not p.get("verify_code") or CODES.get(p.get("phone")) != p["verify_code"]:
        return False
    del CODES[p["phone"]]
    return True


@route("/common/sms/send-code")
def send_code(req):
    p = req["params"]
    phone, known = p.get("phone", ""), find(p.get("phone")) is not None
    if not re.fullmatch(r"1[3-9]\d{9}", phone):
        return fail("电话号码不正确")
    if p.get("type") == "register" and known:
        return fail("该手机号已注册")
    if p.get("type") == "modify" and not known:
        return fail("该手机号未注册")
    CODES[phone] = "%06d" % random.randrange(10 ** 6)
    print("SMS to %s: verification code %s" % (phone, CODES[phone]), flush=True)
    return ok()


@route("/sms/inbox")
def inbox(req):
    return ok(CODES.get(req["params"].get("phone")))


@route("/customer/register")
def register(req):
    p = req["params"]
    if find(p.get("phone")):
        return fail("该手机号已注册")
    if not p.get("passwd"):
        return fail("请设置密码")
    if not take_code(p):
        return fail("验证码错误")
    user = dict(id=max(u["id"] for u in DB["users"]) + 1, phone=p["phone"], password=p["passwd"],
                nickname="用户" + p["phone"][-4:], avatar="", status="1", is_company="0")
    DB["users"].append(user)
    return ok(public_user(user))


@route("/customer/user/reset-password")
def reset_password(req):
    p = req["params"]
    user = find(p.get("phone"))
    if user is None:
        return fail("该手机号未注册")
    if not p.get("passwd"):
        return fail("请设置密码")
    if not take_code(p):
        return fail("验证码错误")
    user["password"] = p["passwd"]
    return ok()
